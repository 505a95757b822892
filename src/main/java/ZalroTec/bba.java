package ZalroTec;

/**
 * A cipher error.
 */
public class bba extends Exception
{
    /**
     * Reports transform failures, such as input that is not in whole 16-byte blocks.
     */
    public bba(final String message) {
        super(message);
    }
}
