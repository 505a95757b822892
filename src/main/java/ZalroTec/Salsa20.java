/*
 * Builds either BouncyCastle's Salsa20 engine with a settable round count or the XSalsa20 engine,
 * and initializes it with the key and an 8- or 24-byte nonce.
 */
package ZalroTec;

import org.bouncycastle.crypto.engines.Salsa20Engine;
import org.bouncycastle.crypto.engines.XSalsa20Engine;

/**
 * Salsa20 (8-byte nonce), or XSalsa20 (24-byte nonce, 20 rounds) when h(1).
 */
public class Salsa20 extends SymmetricAlgorithm
{
    private int rounds = 20;
    /**
     * 1 selects XSalsa20, which ignores rounds; any other value selects Salsa20.
     */
    private int algorithm;

    public void g(final int rounds) {
        this.rounds = rounds;
    }

    public void h(final int algorithm) {
        this.algorithm = algorithm;
    }

    @Override
    protected Object createCipher(final boolean encrypt) {
        if (this.algorithm == 1) {
            return this.initialize(new XSalsa20Engine(), encrypt, 24);
        }
        // When the IV is empty, initialize substitutes 8 zero bytes.
        return this.initialize(new Salsa20Engine(this.rounds), encrypt, 8);
    }
}
