package ZalroTec;

import org.bouncycastle.crypto.modes.GCMBlockCipher;

/**
 * AES-GCM: the IV is the nonce, a 128-bit tag is appended when encrypting and checked when decrypting.
 */
public class AesGcm extends Aes
{
    /**
     * The 12 is the nonce length, used as 12 zero bytes when the IV is empty.
     */
    @Override
    protected Object createCipher(final boolean encrypt) {
        return this.initialize(GCMBlockCipher.newInstance(this.createEngine()), encrypt, 12);
    }
}
