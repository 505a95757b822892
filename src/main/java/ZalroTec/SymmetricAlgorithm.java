/*
 * Holds the key, IV, sizes, mode and padding set through the setters, and turns them into a
 * CryptoTransform: g() gives an encrypting one and f() a decrypting one. createTransform calls
 * createCipher, which either wraps createEngine's block cipher in mode and padding or is
 * overridden by stream, AEAD and own ciphers. initialize then keys the cipher, and run feeds the
 * whole input through whichever BouncyCastle interface it has. Settings must be made before g() or
 * f(), because the cipher is built then.
 */
package ZalroTec;

import java.util.Arrays;
import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.DefaultBufferedBlockCipher;
import org.bouncycastle.crypto.StreamCipher;
import org.bouncycastle.crypto.modes.AEADCipher;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.modes.CFBBlockCipher;
import org.bouncycastle.crypto.modes.CTSBlockCipher;
import org.bouncycastle.crypto.modes.OFBBlockCipher;
import org.bouncycastle.crypto.paddings.BlockCipherPadding;
import org.bouncycastle.crypto.paddings.ISO10126d2Padding;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.paddings.X923Padding;
import org.bouncycastle.crypto.paddings.ZeroBytePadding;
import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

/**
 * Base of the symmetric ciphers: key, IV, block and feedback size in bits, mode and padding.
 */
public abstract class SymmetricAlgorithm
{
    protected byte[] key;
    /**
     * Empty by default, which makes initialize use as many zero bytes as the mode asks for.
     */
    protected byte[] iv = new byte[0];
    /**
     * In bits; Rijndael reads it, and there 0 means 128.
     */
    protected int blockSize;
    /**
     * In bits, used by OFB and CFB; 0 means a full block, for example 128 for AES.
     */
    protected int feedbackSize;
    /**
     * createCipher reads it as 2 for the bare engine, 3 for OFB, 4 for CFB, and 5 for CBC with
     * ciphertext stealing. Aes adds 6 for XTS, and any other value gives CBC.
     */
    protected int mode = 1;
    /**
     * 1 means none, 2 PKCS7, 3 zero bytes, 4 X9.23 and 5 ISO 10126-2; it is not consulted in mode
     * 5. Any other value makes the array lookup throw, which surfaces as a bba.
     */
    protected int padding = 2;

    public void a(final byte[] key) {
        this.key = key;
    }

    public void b(final byte[] iv) {
        this.iv = iv;
    }

    public void b(final int blockSize) {
        this.blockSize = blockSize;
    }

    public void c(final int feedbackSize) {
        this.feedbackSize = feedbackSize;
    }

    public void d(final int mode) {
        this.mode = mode;
    }

    public void e(final int padding) {
        this.padding = padding;
    }

    /**
     * Each call builds and initializes a new cipher from the current settings.
     */
    public CryptoTransform g() throws bba {
        return this.createTransform(true);
    }

    public CryptoTransform f() throws bba {
        return this.createTransform(false);
    }

    /**
     * The block cipher that the mode and padding wrap; stream and AEAD ciphers override createCipher instead.
     */
    protected BlockCipher createEngine() {
        // The base createCipher then throws on getBlockSize, and createTransform reports that as a
        // bba.
        return null;
    }

    /**
     * The initialized BouncyCastle cipher, or an own CryptoTransform.
     */
    protected Object createCipher(final boolean encrypt) throws Exception {
        final BlockCipher engine = this.createEngine();
        final int blockBytes = engine.getBlockSize();
        // AES has 16-byte blocks, so the default feedback is 16 * 8 = 128 bits.
        final int feedbackBits = (this.feedbackSize > 0) ? this.feedbackSize : (blockBytes * 8);
        final BlockCipher chained;
        if (this.mode == 2) {
            // The bare engine enciphers each block on its own and takes no IV.
            chained = engine;
        }
        else if (this.mode == 3) {
            chained = new OFBBlockCipher(engine, feedbackBits);
        }
        else if (this.mode == 4) {
            chained = CFBBlockCipher.newInstance(engine, feedbackBits);
        }
        else {
            chained = CBCBlockCipher.newInstance(engine);
        }
        final BufferedBlockCipher buffered;
        if (this.mode == 5) {
            // Ciphertext stealing handles the last partial block itself, so the padding setting is
            // skipped.
            buffered = new CTSBlockCipher(chained);
        }
        else if (this.padding == 1) {
            buffered = new DefaultBufferedBlockCipher(chained);
        }
        else {
            final BlockCipherPadding[] paddings = { new PKCS7Padding(), new ZeroBytePadding(), new X923Padding(), new ISO10126d2Padding() };
            // Padding 2 maps to index 0 (PKCS7) and padding 5 to index 3 (ISO 10126-2).
            buffered = new PaddedBufferedBlockCipher(chained, paddings[this.padding - 2]);
        }
        // Mode 2 gets no IV; the other modes take one block, for example 16 bytes for AES.
        return this.initialize(buffered, encrypt, (this.mode == 2) ? 0 : blockBytes);
    }

    /**
     * Gives the cipher the key, with the IV (zeros when empty) when ivBytes is not 0.
     */
    protected Object initialize(final Object cipher, final boolean encrypt, final int ivBytes) {
        final KeyParameter keyParameter = new KeyParameter(this.key);
        // A non-empty IV is used as given; otherwise ivBytes zero bytes are used.
        final byte[] iv = (this.iv.length > 0) ? this.iv : new byte[ivBytes];
        final org.bouncycastle.crypto.CipherParameters parameters = (ivBytes > 0) ? new ParametersWithIV(keyParameter, iv) : keyParameter;
        // AEAD ciphers get a 128-bit tag length with the IV as nonce; the other kinds take the
        // key, plus the IV when ivBytes is above 0.
        if (cipher instanceof AEADCipher) {
            ((AEADCipher)cipher).init(encrypt, new AEADParameters(keyParameter, 128, iv));
        }
        else if (cipher instanceof StreamCipher) {
            ((StreamCipher)cipher).init(encrypt, parameters);
        }
        else {
            ((BufferedBlockCipher)cipher).init(encrypt, parameters);
        }
        return cipher;
    }

    private CryptoTransform createTransform(final boolean encrypt) throws bba {
        final Object cipher;
        try {
            cipher = this.createCipher(encrypt);
        }
        catch (final Exception ex) {
            // The failure reaches callers as a bba carrying the cause's message.
            throw new bba(ex.getMessage());
        }
        // CipherInitializer sets the XTS options on the XtsTransform itself.
        if (cipher instanceof XtsTransform) {
            return (XtsTransform)cipher;
        }
        // Every transform call reuses this one cipher object.
        return data -> SymmetricAlgorithm.run(cipher, data);
    }

    private static byte[] run(final Object cipher, final byte[] data) throws bba {
        try {
            if (cipher instanceof CryptoTransform) {
                // Own transforms, such as ChaCha20Poly1305's, produce their whole output
                // themselves.
                return ((CryptoTransform)cipher).transform(data);
            }
            // Room for the padding or the tag.
            final byte[] output = new byte[data.length + 64];
            if (cipher instanceof StreamCipher) {
                // A stream cipher writes exactly as many bytes as it reads.
                return Arrays.copyOf(output, ((StreamCipher)cipher).processBytes(data, 0, data.length, output, 0));
            }
            if (cipher instanceof AEADCipher) {
                final AEADCipher aead = (AEADCipher)cipher;
                // processBytes may hold back input, such as the trailing tag when decrypting.
                // doFinal writes the rest and handles the tag, and a tag mismatch throws and
                // becomes a bba.
                final int length = aead.processBytes(data, 0, data.length, output, 0);
                return Arrays.copyOf(output, length + aead.doFinal(output, length));
            }
            final BufferedBlockCipher buffered = (BufferedBlockCipher)cipher;
            final int length = buffered.processBytes(data, 0, data.length, output, 0);
            // doFinal adds or strips padding: a 30-byte input under AES-CBC with PKCS7 becomes 32
            // bytes.
            return Arrays.copyOf(output, length + buffered.doFinal(output, length));
        }
        catch (final Exception ex) {
            throw new bba(ex.getMessage());
        }
    }
}
