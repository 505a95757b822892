package ZalroTec;

/** TEA. */
public class ka extends TeaCipher
{
    int f(final int v, final int sum, final int half, final int[] k) { return (v << 4) + k[2 * half] ^ v + sum ^ (v >>> 5) + k[2 * half + 1]; }
}
