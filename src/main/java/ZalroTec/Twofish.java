/*
 * Supplies a BouncyCastle Twofish engine for SymmetricAlgorithm's mode and padding chain.
 */
package ZalroTec;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.TwofishEngine;

/**
 * Twofish.
 */
public class Twofish extends SymmetricAlgorithm
{
    @Override
    protected BlockCipher createEngine() {
        return new TwofishEngine();
    }
}
