package ZalroTec;

import org.bouncycastle.crypto.engines.*;

/** Blowfish. */
public class ne extends SymmetricAlgorithm
{
    BlowfishEngine blockCipher() { return new BlowfishEngine(); }
}
