/*
 * Supplies a BouncyCastle CAST5 engine, which SymmetricAlgorithm wraps in the chosen mode and
 * padding.
 */
package ZalroTec;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.CAST5Engine;

/**
 * CAST5.
 */
public class Cast5 extends SymmetricAlgorithm
{
    @Override
    protected BlockCipher createEngine() {
        return new CAST5Engine();
    }
}
