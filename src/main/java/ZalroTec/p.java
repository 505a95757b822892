package ZalroTec;

import org.bouncycastle.crypto.engines.*;

/** Twofish. */
public class p extends SymmetricAlgorithm
{
    TwofishEngine blockCipher() { return new TwofishEngine(); }
}
