package ZalroTec;

/**
 * String comparisons.
 */
public class mtd
{
    /**
     * Equal ignoring case; false for null.
     */
    public static boolean c(final String a, final String b) {
        return a != null && bqe.j(a, b);
    }

    /**
     * Null or empty.
     */
    public static boolean a(final String s) {
        return bqe.F(s);
    }
}
