/*
 * Supplies a BouncyCastle DES engine for SymmetricAlgorithm's mode and padding chain.
 */
package ZalroTec;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.DESEngine;

/**
 * DES.
 */
public class Des extends SymmetricAlgorithm
{
    @Override
    protected BlockCipher createEngine() {
        return new DESEngine();
    }
}
