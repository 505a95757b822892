package ZalroTec;

import org.bouncycastle.crypto.*;
import org.bouncycastle.crypto.engines.*;

/** AES; mode 6 gives an XTS ed. */
public class fia extends SymmetricAlgorithm
{
    BlockCipher blockCipher() { return AESEngine.newInstance(); }
    Object cipher(final boolean encrypt) throws Exception { return this.mode == 6 ? new ed(this.key, encrypt) : super.cipher(encrypt); }
}
