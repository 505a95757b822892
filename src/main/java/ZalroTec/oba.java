package ZalroTec;

import org.bouncycastle.crypto.engines.*;
import org.bouncycastle.crypto.macs.*;
import org.bouncycastle.crypto.params.*;
import org.bouncycastle.util.*;

/** ChaCha20-Poly1305 (RFC 8439, no AAD). */
public class oba extends pba
{
    public oba() { this.counter = 1L; }

    Object cipher(final boolean encrypt) {
        final Salsa20Engine c = (Salsa20Engine)this.init(new ChaCha7539Engine(), true, 12);
        final Poly1305 mac = new Poly1305();
        final byte[] key = new byte[32];
        c.processBytes(key, 0, 32, key, 0);
        c.seekTo(this.counter * 64L);
        mac.init(new KeyParameter(key));
        return (CryptoTransform)d -> {
            final int n = encrypt ? d.length : d.length - 16;
            final byte[] o = new byte[n + 16];
            c.processBytes(d, 0, n, o, 0);
            mac.update(encrypt ? o : d, 0, n);
            mac.update(new byte[16], 0, -n & 15);
            mac.update(Pack.longToLittleEndian(new long[] {0L, n}), 0, 16);
            mac.doFinal(o, n);
            if (!encrypt && !Arrays.constantTimeAreEqual(16, o, n, d, n)) {
                throw new bba("mac check failed");
            }
            return encrypt ? o : Arrays.copyOf(o, n);
        };
    }
}
