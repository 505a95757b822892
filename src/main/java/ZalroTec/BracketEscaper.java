package ZalroTec;

/**
 * Escaping of bracketed names.
 */
public class BracketEscaper
{
    /**
     * Escapes s for a name between open and close by doubling each close.
     */
    public static String a(final String s, final String open, final String close) {
        // Only close is doubled, e.g. "a]b" with "]" gives "a]]b".
        return s.replace(close, close + close);
    }
}
