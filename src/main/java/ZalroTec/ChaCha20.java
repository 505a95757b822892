/*
 * Runs RFC 8439 ChaCha20 as a stream cipher whose keystream starts at the block counter set
 * through a(long).
 */
package ZalroTec;

import org.bouncycastle.crypto.engines.ChaCha7539Engine;

/**
 * ChaCha20 (RFC 8439), with the 12-byte nonce from the IV.
 */
public class ChaCha20 extends SymmetricAlgorithm
{
    protected long counter;

    public void a(final long counter) {
        this.counter = counter;
    }

    @Override
    protected Object createCipher(final boolean encrypt) {
        final ChaCha7539Engine engine = (ChaCha7539Engine)this.initialize(new ChaCha7539Engine(), true, 12);
        // Each ChaCha block is 64 bytes, so counter 1 skips 64 keystream bytes and counter 3 skips
        // 192.
        engine.skip(this.counter * 64L);
        return engine;
    }
}
