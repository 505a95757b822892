package ZalroTec;

/** XXTEA (Corrected Block TEA), 32 cycles on two words. */
public class nc extends TeaCipher
{
    int f(final int v, final int sum, final int half, final int[] k) { return (v >>> 5 ^ v << 2) + (v >>> 3 ^ v << 4) ^ (sum ^ v) + (k[sum >>> 2 & 3 ^ half] ^ v); }
}
