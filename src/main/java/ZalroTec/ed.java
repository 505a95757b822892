package ZalroTec;

import org.bouncycastle.crypto.*;
import org.bouncycastle.crypto.engines.*;
import org.bouncycastle.crypto.params.*;
import org.bouncycastle.util.*;

/** AES-XTS (IEEE 1619); the key is two AES keys. */
public class ed implements CryptoTransform
{
    final BlockCipher data = AESEngine.newInstance();
    final BlockCipher tweak = AESEngine.newInstance();
    long unit;
    int length;

    public ed(final byte[] key, final boolean encrypt) {
        final int n = key.length / 2;
        this.data.init(encrypt, new KeyParameter(key, 0, n));
        this.tweak.init(true, new KeyParameter(key, n, n));
    }

    public void a(final long unit) { this.unit = unit; }
    public void a(final int length) { this.length = length; }

    public byte[] transform(final byte[] d) throws bba {
        if (d.length % 16 != 0) {
            throw new bba("XTS needs whole blocks.");
        }
        final int u = this.length > 0 ? this.length : d.length;
        final byte[] o = d.clone();
        byte[] t = null;
        for (int i = 0; i < d.length; i += 16) {
            if (i % u == 0) {
                t = Arrays.copyOf(Pack.longToLittleEndian(this.unit + i / u), 16);
                this.tweak.processBlock(t, 0, t, 0);
            }
            Bytes.xorTo(16, t, 0, o, i);
            this.data.processBlock(o, i, o, i);
            Bytes.xorTo(16, t, 0, o, i);
            final long low = Pack.littleEndianToLong(t, 0);
            final long high = Pack.littleEndianToLong(t, 8);
            Pack.longToLittleEndian(new long[] {low << 1 ^ (high >> 63 & 0x87), high << 1 | low >>> 63}, t, 0);
        }
        return o;
    }
}
