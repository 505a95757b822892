package ZalroTec;

import org.bouncycastle.crypto.engines.*;

/** Rijndael, block size b(int), by default 128 bits. */
public class yya extends SymmetricAlgorithm
{
    RijndaelEngine blockCipher() { return new RijndaelEngine(this.blockSize > 0 ? this.blockSize : 128); }
}
