/*
 * Tests CipherInitializer and CipherParameters through hex strings. run sets up one cipher with an
 * empty IV and transforms hex data, and zeros encrypts a run of zero bytes with a fixed 32-byte
 * key and padding 1. The tests check round trips for every algorithm name, fixed expected outputs,
 * that each mode, padding and option changes the output, and that CipherParameters keeps its
 * values until reset.
 */
package ZalroTec;

import static org.bouncycastle.util.encoders.Hex.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import org.junit.jupiter.api.Test;

class CipherInitializerTest
{
    /**
     * Mode and padding go in as raw numbers; key and data are hex-decoded and the result
     * re-encoded as lowercase hex.
     */
    static String run(final String algorithm, final String key, final boolean encrypt, final int mode, final int padding, final String config, final String data) throws bba {
        final CipherInitializer initializer = new CipherInitializer();
        initializer.a(algorithm, decode(key), new byte[0], encrypt, mode, padding, config);
        return toHexString(initializer.transform(decode(data)));
    }

    static String zeros(final String algorithm, final int mode, final String config, final int length) throws bba {
        // Padding 1 is the unpadded choice, per the mode loop below, so length must suit the
        // cipher.
        return run(algorithm, "00".repeat(32), true, mode, 1, config, "00".repeat(length));
    }

    @Test
    void everyNameAndAliasDecryptsWhatItEncrypts() throws bba {
        final String text = toHexString("some text".getBytes());
        for (final String name : ("aES 3des TripleDES Des RC2 cast5 CAST128 BlowFish TwoFish Idea RC4 ArcFour Tea XTea BlockTEA XXTEA"
            + " CorrectedBlockTea Rijndael AES-gcm aes-CCM Aes-Ocb ChaCha20 ChaCha20-Poly1305 Salsa20").split(" ")) {
            // ChaCha names take a 32-byte key, "Des" exactly an 8-byte one, and every other name
            // 16 bytes.
            final String key = "01".repeat(name.startsWith("Cha") ? 32 : name.equals("Des") ? 8 : 16);
            final String encrypted = run(name, key, true, 0, 0, "", text);
            assertNotEquals(text, encrypted);
            assertEquals(text, run(name, key, false, 0, 0, "", encrypted), name);
            // Names with a dash are authenticated modes, so overwriting the first hex digit with f
            // must make decryption fail.
            if (name.contains("-")) {
                assertThrows(bba.class, () -> run(name, key, false, 0, 0, "", "f" + encrypted.substring(1)), name);
            }
        }
        // An unknown name must fail with exactly this message.
        assertEquals("Could not create symmetric algorithm: \"x\" not supported.", assertThrows(bba.class, () -> zeros("x", 0, "", 1)).getMessage());
    }

    @Test
    void knownAnswers() throws bba {
        final String key = "000102030405060708090a0b0c0d0e0f";
        // Fixed single-block outputs for mode 2 with padding 1; mode 6 is the one the XTS options
        // below use, and ChaCha20 is checked only on its first 16 bytes.
        assertEquals("69c4e0d86a7b0430d8cdb78070b4c55a", run("aes", key, true, 2, 1, "", "00112233445566778899aabbccddeeff"));
        assertEquals("497df3d072612cb5", run("xtea", key, true, 2, 1, "", "4142434445464748"));
        assertEquals("41ea3a0a94baa940", zeros("tea", 2, "", 8));
        assertEquals("917cf69ebd68b2ec9b9fe9a3eadda692cd43d2f59598ed858c02c2652fbf922e", zeros("aes", 6, "", 32));
        assertTrue(zeros("chacha20", 0, "", 64).startsWith("76b8e0ada0f13d90405d6ae55386bd28"));
    }

    @Test
    void modesAndPaddingsTakeEffectAndZeroKeepsTheDefaults() throws bba {
        final String key = "00".repeat(32);
        final String text = toHexString("thirty-two bytes of text to code".getBytes());
        final HashSet<String> seen = new HashSet<>();
        // 1 to 6: the modes without padding; 7 to 10: CBC with paddings 2 to 5.
        for (int i = 1; i <= 10; ++i) {
            // Unpadded runs take all 32 bytes (64 hex digits); padded runs take 20 bytes (40
            // digits), which padding grows to 32, so every output is 64 digits.
            final String input = text.substring(0, i <= 6 ? 64 : 40);
            final int mode = i <= 6 ? i : 1;
            final int padding = i <= 6 ? 1 : i - 5;
            final String encrypted = run("aes", key, true, mode, padding, "", input);
            // seen.add returns false on a repeat, so all ten settings must give different
            // ciphertexts.
            assertTrue(encrypted.length() == 64 && seen.add(encrypted));
            assertEquals(input, run("aes", key, false, mode, padding, "", encrypted));
        }
        // Mode 0 with padding 0 must equal mode 1 with padding 2, so zero selects those defaults.
        assertEquals(run("aes", key, true, 1, 2, "", text), run("aes", key, true, 0, 0, "", text));
    }

    @Test
    void eachOptionChangesWhatItNames() throws bba {
        // With 16-byte units the second block's tweak comes from unit 1, so it must equal one
        // block encrypted with the initial tweak set to 1.
        assertEquals(zeros("aes", 6, "AESXTSInitialTweak=1", 16), zeros("aes", 6, "AESXTSDataUnitLength=16", 32).substring(32));
        // Likewise, a counter starting at 1 must reproduce bytes 64 to 127 of a run starting at 0.
        assertEquals(zeros("chacha20", 0, "ChaChaInitialCounter=1", 64), zeros("chacha20", 0, "", 128).substring(128));
        for (final String option : ("chacha20-poly1305 0 ChaChaInitialCounter=2,salsa20 0 Salsa20Algorithm=1,salsa20 0 SalsaRounds=12,tea 0 TeaRounds=16,"
            + "xtea 0 TeaRounds=16,xtea 0 XTEAAlgorithm=1,rijndael 0 BlockSize=256,aes 4 FeedbackSize=8,aes 3 FeedbackSize=8").split(",")) {
            // Each entry is algorithm, mode and option; the option must change the 32-byte output.
            final String[] parts = option.split(" ");
            final int mode = Integer.parseInt(parts[1]);
            assertNotEquals(zeros(parts[0], mode, "", 32), zeros(parts[0], mode, parts[2], 32), option);
        }
        // The output must equal the default, so TeaRounds=32 must match the default round count
        // and entries with no or two equal signs must have no effect.
        assertEquals(zeros("tea", 0, "", 16), zeros("tea", 0, "TeaRounds=32,Foo,TeaRounds=1=2", 16));
    }

    @Test
    void parametersKeepWhatIsSetUntilReset() throws CloneNotSupportedException {
        final CipherParameters parameters = new CipherParameters();
        parameters.setEncrypting(true);
        parameters.setPadding(false);
        parameters.setCounter(5L);
        parameters.setIv("i");
        parameters.setKey("k");
        parameters.setNonce("n");
        parameters.setAad("a");
        parameters.setSalt("s");
        parameters.setHeader("h");
        parameters.setFooter("f");
        parameters.setTrailer("t");
        assertEquals("iknashfttruefalse5", state(parameters));
        ((CipherParameters) parameters.clone()).reset();
        assertEquals("iknashfttruefalse5", state(parameters));
        parameters.reset();
        // String fields read back empty after reset, since a null would print as "null"; flags and
        // counter return to false, true and 0.
        assertEquals("falsetrue0", state(parameters));
    }

    static String state(final CipherParameters parameters) {
        return parameters.getIv() + parameters.getKey() + parameters.getNonce() + parameters.getAad() + parameters.getSalt() + parameters.getHeader()
            + parameters.getFooter() + parameters.getTrailer() + parameters.isEncrypting() + parameters.isPadding() + parameters.getCounter();
    }
}
