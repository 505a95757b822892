package ZalroTec;

/**
 * Splits text on a literal separator.
 */
public class raa
{
    public static String[] a(final String s, final String separator) {
        return bqe.n(s, separator);
    }
}
