/*
 * Seals or opens a whole message with ChaCha20-Poly1305 using one engine. The engine first yields
 * the Poly1305 key from block 0, then seeks to the data counter. The returned transform MACs the
 * ciphertext, zero-padded to 16 bytes, followed by the lengths, then appends or checks the 16-byte
 * tag.
 */
package ZalroTec;

import org.bouncycastle.crypto.engines.ChaCha7539Engine;
import org.bouncycastle.crypto.macs.Poly1305;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Pack;

/**
 * ChaCha20-Poly1305 (RFC 8439, no AAD): the Poly1305 key from block 0, the data from the counter on, the tag appended.
 */
public class ChaCha20Poly1305 extends ChaCha20
{
    public ChaCha20Poly1305() {
        // Data starts at block 1 because block 0 is spent on the Poly1305 key.
        this.counter = 1L;
    }

    @Override
    protected Object createCipher(final boolean encrypt) {
        final ChaCha7539Engine engine = (ChaCha7539Engine)this.initialize(new ChaCha7539Engine(), true, 12);
        final byte[] macKey = new byte[32];
        // Encrypting 32 zero bytes yields the first 32 keystream bytes of block 0, which become
        // the one-time MAC key.
        engine.processBytes(macKey, 0, 32, macKey, 0);
        engine.seekTo(this.counter * 64L);
        final Poly1305 mac = new Poly1305();
        mac.init(new KeyParameter(macKey));
        return (CryptoTransform)data -> {
            // When decrypting, the last 16 bytes are the tag, so a 50-byte input holds 34 bytes of
            // ciphertext.
            final int length = encrypt ? data.length : (data.length - 16);
            final byte[] output = new byte[length + 16];
            engine.processBytes(data, 0, length, output, 0);
            final byte[] ciphertext = encrypt ? output : data;
            mac.update(ciphertext, 0, length);
            // Pads the MAC input to a multiple of 16: a length of 34 gives -34 & 15 = 14 zero
            // bytes.
            mac.update(new byte[16], 0, -length & 15);
            // Two little-endian 64-bit lengths follow: 0 for the absent AAD, then the ciphertext
            // length.
            mac.update(Pack.longToLittleEndian(new long[] { 0L, length }), 0, 16);
            mac.doFinal(output, length);
            if (!encrypt && !Arrays.constantTimeAreEqual(16, output, length, data, length)) {
                throw new bba("ChaCha20-Poly1305: the tag does not match.");
            }
            return encrypt ? output : Arrays.copyOf(output, length);
        };
    }
}
