/*
 * Round-trips a fixed 30-byte line through two CipherInitializer objects that get the same AES key
 * and IV, one set up with true and one with false, then prints the text and the decrypted result.
 */
import ZalroTec.CipherInitializer;
import java.nio.charset.StandardCharsets;

/**
 * Encrypts a line with AES (CBC, PKCS7) through CipherInitializer, decrypts it back and prints both.
 */
public class AesExample
{
    public static void main(final String[] args) throws Exception {
        // Both strings are 16 ASCII characters, so the key and the IV are 16 bytes each.
        final byte[] key = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);
        final byte[] iv = "fedcba9876543210".getBytes(StandardCharsets.UTF_8);
        final String text = "A line of text to keep secret.";
        final CipherInitializer encryptor = new CipherInitializer();
        encryptor.a("AES", key, iv, true, 1, 2, "");
        final byte[] encrypted = encryptor.transform(text.getBytes(StandardCharsets.UTF_8));
        final CipherInitializer decryptor = new CipherInitializer();
        decryptor.a("AES", key, iv, false, 1, 2, "");
        System.out.println("text:      " + text);
        System.out.println("decrypted: " + new String(decryptor.transform(encrypted), StandardCharsets.UTF_8));
    }
}
