package ZalroTec;

import org.bouncycastle.crypto.modes.*;

/** AES-OCB. */
public class yva extends fia
{
    Object cipher(final boolean encrypt) { return this.init(new OCBBlockCipher(this.blockCipher(), this.blockCipher()), encrypt, 12); }
}
