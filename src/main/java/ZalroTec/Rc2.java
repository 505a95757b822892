/*
 * Supplies a BouncyCastle RC2 engine for SymmetricAlgorithm's mode and padding chain.
 */
package ZalroTec;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.RC2Engine;

/**
 * RC2.
 */
public class Rc2 extends SymmetricAlgorithm
{
    @Override
    protected BlockCipher createEngine() {
        return new RC2Engine();
    }
}
