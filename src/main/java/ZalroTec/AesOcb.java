package ZalroTec;

import org.bouncycastle.crypto.modes.OCBBlockCipher;

/**
 * AES-OCB: the IV is the nonce, a 128-bit tag is appended when encrypting and checked when decrypting.
 */
public class AesOcb extends Aes
{
    /**
     * OCB takes two separate engine instances of the same cipher; the 12 sets an empty IV's zero
     * nonce.
     */
    @Override
    protected Object createCipher(final boolean encrypt) {
        return this.initialize(new OCBBlockCipher(this.createEngine(), this.createEngine()), encrypt, 12);
    }
}
