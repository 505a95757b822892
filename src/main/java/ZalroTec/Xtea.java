package ZalroTec;

/**
 * XTEA, or Block TEA when h(1).
 */
public class Xtea extends TeaCipher
{
    private int algorithm;

    public void h(final int algorithm) {
        this.algorithm = algorithm;
    }

    @Override
    protected int round(final int word, final int sum, final int half, final int[] key) {
        if (this.algorithm == 1) {
            return ((word << 4 ^ word >>> 5) + word) ^ (sum + key[(sum >>> 2 & 3) ^ half]);
        }
        // XTEA's first half-cycle uses the sum before it is raised.
        final int xteaSum = (half == 0) ? (sum - 0x9E3779B9) : sum;
        // Half 0 picks the key word from the low bits of the sum, half 1 from bits 11 and 12.
        return ((word << 4 ^ word >>> 5) + word) ^ (xteaSum + key[(half == 0) ? (xteaSum & 3) : (xteaSum >>> 11 & 3)]);
    }
}
