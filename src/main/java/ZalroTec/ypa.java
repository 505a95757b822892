package ZalroTec;

import org.bouncycastle.crypto.modes.*;

/** AES-GCM. */
public class ypa extends fia
{
    Object cipher(final boolean encrypt) { return this.init(GCMBlockCipher.newInstance(this.blockCipher()), encrypt, 12); }
}
