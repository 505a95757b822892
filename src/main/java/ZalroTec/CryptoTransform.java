package ZalroTec;

/**
 * An encryptor or decryptor: the whole input in, the whole output out.
 */
public interface CryptoTransform
{
    /**
     * Any cipher failure comes out as bba, including a padding or tag mismatch on decrypt.
     */
    byte[] transform(final byte[] data) throws bba;
}
