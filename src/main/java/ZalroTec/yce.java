/*
 * Carries a message, and optionally a cause, as a checked exception.
 */
package ZalroTec;

/**
 * The driver's error.
 */
public class yce extends Exception
{
    public yce(final String message) {
        super(message);
    }

    public yce(final String message, final Throwable cause) {
        super(message, cause);
    }
}
