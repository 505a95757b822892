package ZalroTec;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.util.Pack;

/**
 * Base of TEA, XTEA and XXTEA: own code on a 64-bit block of two big-endian words.
 */
public abstract class TeaCipher extends SymmetricAlgorithm
{
    /**
     * Each cycle is two half-cycles, so 32 gives 64 updates per block.
     */
    protected int cycles = 32;

    public void g(final int cycles) {
        this.cycles = cycles;
    }

    /**
     * What one half-cycle adds to the word at half, from the other word and the running sum.
     */
    protected abstract int round(final int word, final int sum, final int half, final int[] key);

    @Override
    protected BlockCipher createEngine() {
        final int[] key = new int[4];
        // Reads exactly 16 key bytes as four big-endian words; a shorter key throws.
        Pack.bigEndianToInt(this.key, 0, key);
        return new BlockCipher() {
            private boolean encrypt;

            @Override
            public void init(final boolean encrypt, final org.bouncycastle.crypto.CipherParameters parameters) {
                // The key comes from the field above, so the parameters are not used.
                this.encrypt = encrypt;
            }

            @Override
            public String getAlgorithmName() {
                return "TEA";
            }

            @Override
            public int getBlockSize() {
                return 8;
            }

            @Override
            public void reset() {
            }

            @Override
            public int processBlock(final byte[] in, final int inOff, final byte[] out, final int outOff) {
                final int[] words = new int[2];
                Pack.bigEndianToInt(in, inOff, words);
                // Decrypting runs the half-cycles backwards, from the last sum down.
                for (int j = 0; j < 2 * TeaCipher.this.cycles; ++j) {
                    // Encrypting goes half 0 then 1; decrypting goes half 1 then 0.
                    final int half = this.encrypt ? (j & 1) : (~j & 1);
                    // int arithmetic wraps modulo 2^32, as TEA's 32-bit sum does; decryption
                    // starts at cycles times the delta.
                    final int sum = (this.encrypt ? (j / 2 + 1) : (TeaCipher.this.cycles - j / 2)) * 0x9E3779B9;
                    final int change = TeaCipher.this.round(words[1 - half], sum, half, key);
                    // Decrypting subtracts the same change that encrypting added, which undoes
                    // each half-cycle in reverse order.
                    words[half] += this.encrypt ? change : -change;
                }
                Pack.intToBigEndian(words, out, outOff);
                // Each call handles exactly one 8-byte block.
                return 8;
            }
        };
    }
}
