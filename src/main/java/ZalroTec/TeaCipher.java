package ZalroTec;

import org.bouncycastle.crypto.*;
import org.bouncycastle.util.*;

/** Base of ka, jc and nc: own code on 64-bit blocks, big-endian. */
public abstract class TeaCipher extends SymmetricAlgorithm
{
    int cycles = 32;
    public void g(final int cycles) { this.cycles = cycles; }

    abstract int f(int v, int sum, int half, int[] k);

    BlockCipher blockCipher() {
        final TeaCipher t = this;
        final int[] k = new int[4];
        Pack.bigEndianToInt(this.key, 0, k);
        return new BlockCipher() {
            boolean encrypt;
            public void init(final boolean encrypt, final org.bouncycastle.crypto.CipherParameters params) { this.encrypt = encrypt; }
            public String getAlgorithmName() { return "TEA"; }
            public int getBlockSize() { return 8; }
            public void reset() { }

            public int processBlock(final byte[] in, final int inOff, final byte[] out, final int outOff) {
                final int[] v = new int[2];
                Pack.bigEndianToInt(in, inOff, v);
                for (int j = 0; j < 2 * t.cycles; ++j) {
                    final int h = this.encrypt ? j & 1 : ~j & 1;
                    final int sum = (this.encrypt ? j / 2 + 1 : t.cycles - j / 2) * 0x9E3779B9;
                    v[h] += (this.encrypt ? 1 : -1) * t.f(v[1 - h], sum, h, k);
                }
                Pack.intToBigEndian(v, out, outOff);
                return 8;
            }
        };
    }
}
