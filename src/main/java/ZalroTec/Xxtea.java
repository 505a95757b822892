package ZalroTec;

/**
 * XXTEA (Corrected Block TEA) on two words.
 */
public class Xxtea extends TeaCipher
{
    /**
     * The mixing step. The key word is picked by bits 2 and 3 of sum, XORed with half.
     */
    @Override
    protected int round(final int word, final int sum, final int half, final int[] key) {
        return ((word >>> 5 ^ word << 2) + (word >>> 3 ^ word << 4)) ^ ((sum ^ word) + (key[(sum >>> 2 & 3) ^ half] ^ word));
    }
}
