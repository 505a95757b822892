/*
 * Encrypts or decrypts whole 16-byte blocks with AES in XTS mode, working on a copy of the input.
 * The constructor splits the key into a data key and a tweak key. The two a setters choose the
 * first data-unit number and the unit length before transform runs. For each unit, transform
 * encrypts the unit number into a tweak, and each block is XORed with it, run through the data
 * cipher, XORed again, and the tweak is then advanced.
 */
package ZalroTec;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Bytes;
import org.bouncycastle.util.Pack;

/**
 * AES-XTS (IEEE 1619) on whole 16-byte blocks; the key is the data key and then the tweak key.
 */
public class XtsTransform implements CryptoTransform
{
    private final BlockCipher dataCipher = AESEngine.newInstance();
    private final BlockCipher tweakCipher = AESEngine.newInstance();
    private long firstUnit;
    private int unitLength;

    public XtsTransform(final byte[] key, final boolean encrypt) {
        final int half = key.length / 2;
        this.dataCipher.init(encrypt, new KeyParameter(key, 0, half));
        // The tweak key is always set to encrypt, even when the data cipher decrypts.
        this.tweakCipher.init(true, new KeyParameter(key, half, half));
    }

    public void a(final long firstUnit) {
        this.firstUnit = firstUnit;
    }

    public void a(final int unitLength) {
        this.unitLength = unitLength;
    }

    @Override
    public byte[] transform(final byte[] data) throws bba {
        if (data.length % 16 != 0) {
            throw new bba("AES-XTS needs whole 16-byte blocks.");
        }
        // Zero means one unit spanning all the data; with a unit of 16 and 32 bytes of data, the
        // two blocks get units firstUnit and firstUnit + 1.
        final int unitLength = (this.unitLength > 0) ? this.unitLength : data.length;
        final byte[] output = data.clone();
        byte[] tweak = null;
        for (int i = 0; i < data.length; i += 16) {
            // Offset 0 always starts a unit, so tweak is set before its first use.
            if (i % unitLength == 0) {
                tweak = Arrays.copyOf(Pack.longToLittleEndian(this.firstUnit + i / unitLength), 16);
                this.tweakCipher.processBlock(tweak, 0, tweak, 0);
            }
            Bytes.xorTo(16, tweak, 0, output, i);
            this.dataCipher.processBlock(output, i, output, i);
            Bytes.xorTo(16, tweak, 0, output, i);
            // The next block's tweak: times x in GF(2^128), little-endian.
            final long low = Pack.littleEndianToLong(tweak, 0);
            final long high = Pack.littleEndianToLong(tweak, 8);
            // The arithmetic shift turns high's top bit into all ones, which the 0x87 mask folds
            // back into the low byte; low's top bit carries into high.
            Pack.longToLittleEndian(new long[] { low << 1 ^ (high >> 63 & 0x87), high << 1 | low >>> 63 }, tweak, 0);
        }
        return output;
    }
}
