package ZalroTec;

import org.bouncycastle.crypto.engines.*;

/** DES. */
public class hba extends SymmetricAlgorithm
{
    DESEngine blockCipher() { return new DESEngine(); }
}
