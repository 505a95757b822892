package ZalroTec;

/** Base of CipherInitializer. */
public abstract class ee
{
    protected SymmetricAlgorithm a;
    protected CryptoTransform b;
    protected boolean c;
    public abstract void a(String name, byte[] key, byte[] iv, boolean encrypt, int mode, int padding, String config) throws bba;
    public byte[] transform(final byte[] data) throws bba { return this.b.transform(data); }
}
