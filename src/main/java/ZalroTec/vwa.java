package ZalroTec;

import org.bouncycastle.crypto.engines.*;

/** RC4. */
public class vwa extends SymmetricAlgorithm
{
    Object cipher(final boolean encrypt) { return this.init(new RC4Engine(), encrypt, 0); }
}
