/*
 * TEA's round for TeaCipher: half 0 uses key words 0 and 1, half 1 uses words 2 and 3.
 */
package ZalroTec;

/**
 * TEA.
 */
public class Tea extends TeaCipher
{
    @Override
    protected int round(final int word, final int sum, final int half, final int[] key) {
        return ((word << 4) + key[2 * half]) ^ (word + sum) ^ ((word >>> 5) + key[2 * half + 1]);
    }
}
