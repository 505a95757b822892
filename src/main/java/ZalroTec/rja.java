package ZalroTec;

import org.bouncycastle.crypto.engines.*;

/** IDEA. */
public class rja extends SymmetricAlgorithm
{
    IDEAEngine blockCipher() { return new IDEAEngine(); }
}
