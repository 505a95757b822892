package ZalroTec;

import org.bouncycastle.crypto.modes.*;

/** AES-CCM. */
public class hga extends fia
{
    Object cipher(final boolean encrypt) { return this.init(CCMBlockCipher.newInstance(this.blockCipher()), encrypt, 12); }
}
