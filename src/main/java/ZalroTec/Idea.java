/*
 * Supplies a BouncyCastle IDEA engine for SymmetricAlgorithm's mode and padding chain.
 */
package ZalroTec;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.IDEAEngine;

/**
 * IDEA.
 */
public class Idea extends SymmetricAlgorithm
{
    @Override
    protected BlockCipher createEngine() {
        return new IDEAEngine();
    }
}
