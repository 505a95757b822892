package ZalroTec;

import org.bouncycastle.crypto.engines.*;

/** TripleDES. */
public class l extends SymmetricAlgorithm
{
    DESedeEngine blockCipher() { return new DESedeEngine(); }
}
