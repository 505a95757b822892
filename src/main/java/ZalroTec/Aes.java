/*
 * Gives SymmetricAlgorithm the BouncyCastle AES engine for its mode and padding chain, and for
 * mode 6 returns an XtsTransform over the key instead.
 */
package ZalroTec;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.AESEngine;

/**
 * AES; in mode 6 its transform is an XtsTransform.
 */
public class Aes extends SymmetricAlgorithm
{
    @Override
    protected BlockCipher createEngine() {
        return AESEngine.newInstance();
    }

    @Override
    protected Object createCipher(final boolean encrypt) throws Exception {
        // Mode 6 bypasses the engine chain; createTransform hands the XtsTransform back as is.
        if (this.mode == 6) {
            return new XtsTransform(this.key, encrypt);
        }
        return super.createCipher(encrypt);
    }
}
