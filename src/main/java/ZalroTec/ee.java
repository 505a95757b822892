package ZalroTec;

/**
 * Base of CipherInitializer: the cipher, its encryptor or decryptor, and whether it encrypts.
 */
public abstract class ee
{
    protected SymmetricAlgorithm a;
    protected CryptoTransform b;
    protected boolean c;

    /**
     * This must run before transform, since transform uses b.
     */
    public abstract void a(final String algorithm, final byte[] key, final byte[] iv, final boolean encrypt, final int cipherMode, final int paddingMode, final String config) throws bba;

    /**
     * Fails until a(...) has set b.
     */
    public byte[] transform(final byte[] data) throws bba {
        return this.b.transform(data);
    }
}
