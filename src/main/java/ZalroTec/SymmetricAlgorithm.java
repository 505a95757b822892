package ZalroTec;

import java.util.Arrays;
import org.bouncycastle.crypto.*;
import org.bouncycastle.crypto.modes.*;
import org.bouncycastle.crypto.paddings.*;
import org.bouncycastle.crypto.params.*;

/** Base of the symmetric ciphers. */
public abstract class SymmetricAlgorithm implements ota
{
    byte[] key;
    byte[] iv = {};
    int blockSize;
    int feedbackSize;
    int mode = 1;
    int padding = 2;

    public void a(final byte[] key) { this.key = key; }
    public void b(final byte[] iv) { this.iv = iv; }
    public void b(final int bits) { this.blockSize = bits; }
    public void c(final int bits) { this.feedbackSize = bits; }
    public void d(final int mode) { this.mode = mode; }
    public void e(final int padding) { this.padding = padding; }
    public CryptoTransform g() throws bba { return this.transform(true); }
    public CryptoTransform f() throws bba { return this.transform(false); }
    BlockCipher blockCipher() { return null; }

    Object cipher(final boolean encrypt) throws Exception {
        final BlockCipher e = this.blockCipher();
        final int m = this.mode;
        final int n = e.getBlockSize();
        final int f = this.feedbackSize > 0 ? this.feedbackSize : n * 8;
        final BlockCipher c = m == 2 ? e : m == 3 ? new OFBBlockCipher(e, f) : m == 4 ? CFBBlockCipher.newInstance(e, f) : CBCBlockCipher.newInstance(e);
        return this.init(m == 5 ? new CTSBlockCipher(c) : this.padding == 1 ? new DefaultBufferedBlockCipher(c) : new PaddedBufferedBlockCipher(c,
            new BlockCipherPadding[] {new PKCS7Padding(), new ZeroBytePadding(), new X923Padding(), new ISO10126d2Padding()}[this.padding - 2]), encrypt, m == 2 ? 0 : n);
    }

    Object init(final Object c, final boolean encrypt, final int ivSize) {
        final KeyParameter k = new KeyParameter(this.key);
        final byte[] iv = this.iv.length > 0 ? this.iv : new byte[ivSize];
        if (c instanceof AEADCipher a) {
            a.init(encrypt, new AEADParameters(k, 128, iv));
        }
        else if (c instanceof StreamCipher s) {
            s.init(encrypt, ivSize > 0 ? new ParametersWithIV(k, iv) : k);
        }
        else {
            ((BufferedBlockCipher)c).init(encrypt, ivSize > 0 ? new ParametersWithIV(k, iv) : k);
        }
        return c;
    }

    private CryptoTransform transform(final boolean encrypt) throws bba {
        try {
            final Object c = this.cipher(encrypt);
            return c instanceof ed x ? x : d -> this.run(c, d);
        }
        catch (final Exception e) {
            throw new bba(e.getMessage());
        }
    }

    private byte[] run(final Object c, final byte[] d) throws bba {
        try {
            if (c instanceof CryptoTransform t) {
                return t.transform(d);
            }
            // + padding or tag
            final byte[] o = new byte[d.length + 64];
            int n = c instanceof StreamCipher s ? s.processBytes(d, 0, d.length, o, 0)
                : c instanceof AEADCipher a ? a.processBytes(d, 0, d.length, o, 0) : ((BufferedBlockCipher)c).processBytes(d, 0, d.length, o, 0);
            n += c instanceof AEADCipher a ? a.doFinal(o, n) : c instanceof BufferedBlockCipher b ? b.doFinal(o, n) : 0;
            return Arrays.copyOf(o, n);
        }
        catch (final Exception e) {
            throw new bba(e.getMessage());
        }
    }
}
