package ZalroTec;

import org.bouncycastle.crypto.engines.RC4Engine;

/**
 * RC4, a stream cipher with no IV.
 */
public class Rc4 extends SymmetricAlgorithm
{
    @Override
    protected Object createCipher(final boolean encrypt) {
        // An IV length of 0 gives the cipher the key alone, so any set IV is ignored.
        return this.initialize(new RC4Engine(), encrypt, 0);
    }
}
