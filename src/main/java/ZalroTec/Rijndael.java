package ZalroTec;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.RijndaelEngine;

/**
 * Rijndael, with the block size that b(int) set, 128 bits by default.
 */
public class Rijndael extends SymmetricAlgorithm
{
    @Override
    protected BlockCipher createEngine() {
        // The block size is in bits; RijndaelEngine takes 128, 160, 192, 224 or 256.
        return new RijndaelEngine((this.blockSize > 0) ? this.blockSize : 128);
    }
}
