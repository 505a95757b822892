/*
 * Supplies a BouncyCastle DESede engine for SymmetricAlgorithm's mode and padding chain.
 */
package ZalroTec;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.DESedeEngine;

/**
 * TripleDES.
 */
public class TripleDes extends SymmetricAlgorithm
{
    @Override
    protected BlockCipher createEngine() {
        return new DESedeEngine();
    }
}
