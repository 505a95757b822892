package ZalroTec;

/**
 * A script error on an element.
 */
public class bxc extends yce
{
    /**
     * Only the message is kept; the keyword and element go no further.
     */
    public bxc(final String keyword, final String message, final tsc element) {
        super(message);
    }
}
