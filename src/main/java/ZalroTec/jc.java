package ZalroTec;

/** XTEA, or Block TEA when h(1). */
public class jc extends TeaCipher
{
    int algorithm;
    public void h(final int algorithm) { this.algorithm = algorithm; }

    int f(final int v, final int sum, final int half, final int[] k) {
        // XTEA's first half uses the previous sum
        final int s = sum - (this.algorithm == 0 && half == 0 ? 0x9E3779B9 : 0);
        return (v << 4 ^ v >>> 5) + v ^ s + k[this.algorithm == 1 ? sum >>> 2 & 3 ^ half : half == 0 ? s & 3 : s >>> 11 & 3];
    }
}
