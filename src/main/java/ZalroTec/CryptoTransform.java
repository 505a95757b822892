package ZalroTec;

/** An encryptor or decryptor. */
public interface CryptoTransform
{
    byte[] transform(byte[] data) throws bba;
}
