/*
 * Supplies a BouncyCastle Blowfish engine, which SymmetricAlgorithm wraps in the chosen mode and
 * padding.
 */
package ZalroTec;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.BlowfishEngine;

/**
 * Blowfish.
 */
public class Blowfish extends SymmetricAlgorithm
{
    @Override
    protected BlockCipher createEngine() {
        return new BlowfishEngine();
    }
}
