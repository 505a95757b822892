package ZalroTec;

import org.bouncycastle.crypto.engines.*;

/** RC2. */
public class rwa extends SymmetricAlgorithm
{
    RC2Engine blockCipher() { return new RC2Engine(); }
}
