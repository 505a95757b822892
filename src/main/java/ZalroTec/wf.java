package ZalroTec;

import org.bouncycastle.crypto.engines.*;

/** CAST5. */
public class wf extends SymmetricAlgorithm
{
    CAST5Engine blockCipher() { return new CAST5Engine(); }
}
