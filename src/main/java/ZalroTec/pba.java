package ZalroTec;

import org.bouncycastle.crypto.engines.*;

/** ChaCha20 (RFC 8439). */
public class pba extends SymmetricAlgorithm
{
    long counter;
    public void a(final long counter) { this.counter = counter; }

    Object cipher(final boolean encrypt) {
        final Salsa20Engine c = (Salsa20Engine)this.init(new ChaCha7539Engine(), true, 12);
        c.skip(this.counter * 64L);
        return c;
    }
}
