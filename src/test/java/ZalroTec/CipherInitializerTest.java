package ZalroTec;

import static org.bouncycastle.util.encoders.Hex.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import org.junit.jupiter.api.Test;

class CipherInitializerTest
{
    static String t(final String a, final String k, final boolean e, final int m, final int p, final String c, final String d) throws bba {
        final CipherInitializer i = new CipherInitializer();
        i.a(a, decode(k), new byte[0], e, m, p, c);
        return toHexString(i.transform(decode(d)));
    }

    static String o(final String a, final int m, final String c, final int n) throws bba {
        return t(a, "00".repeat(32), true, m, 1, c, "00".repeat(n));
    }

    @Test
    void everyName() throws bba {
        final String d = toHexString("some text".getBytes());
        for (final String s : ("aES 3des TripleDES Des RC2 cast5 CAST128 BlowFish TwoFish Idea RC4 ArcFour Tea XTea BlockTEA XXTEA"
            + " CorrectedBlockTea Rijndael AES-gcm aes-CCM Aes-Ocb ChaCha20 ChaCha20-Poly1305 Salsa20").split(" ")) {
            final String k = "01".repeat(s.startsWith("Cha") ? 32 : s.equals("Des") ? 8 : 16);
            final String c = t(s, k, true, 0, 0, "", d);
            assertNotEquals(d, c);
            assertEquals(d, t(s, k, false, 0, 0, "", c), s);
            if (s.contains("-")) {
                assertThrows(bba.class, () -> t(s, k, false, 0, 0, "", "f" + c.substring(1)), s);
            }
        }
        assertEquals("Could not create symmetric algorithm: \"x\" not supported.", assertThrows(bba.class, () -> o("x", 0, "", 1)).getMessage());
    }

    @Test
    void answers() throws bba {
        final String k = "000102030405060708090a0b0c0d0e0f";
        assertEquals("69c4e0d86a7b0430d8cdb78070b4c55a", t("aes", k, true, 2, 1, "", "00112233445566778899aabbccddeeff"));
        assertEquals("497df3d072612cb5", t("xtea", k, true, 2, 1, "", "4142434445464748"));
        assertEquals("41ea3a0a94baa940", o("tea", 2, "", 8));
        assertEquals("917cf69ebd68b2ec9b9fe9a3eadda692cd43d2f59598ed858c02c2652fbf922e", o("aes", 6, "", 32));
        assertTrue(o("chacha20", 0, "", 64).startsWith("76b8e0ada0f13d90405d6ae55386bd28"));
    }

    @Test
    void modes() throws bba {
        final String k = "00".repeat(32);
        final String d = toHexString("thirty-two bytes of text to code".getBytes());
        final HashSet<String> s = new HashSet<>();
        for (int i = 1; i <= 10; ++i) {
            final String x = d.substring(0, i <= 6 ? 64 : 40);
            final String c = t("aes", k, true, i <= 6 ? i : 1, i <= 6 ? 1 : i - 5, "", x);
            assertTrue(c.length() == 64 && s.add(c));
            assertEquals(x, t("aes", k, false, i <= 6 ? i : 1, i <= 6 ? 1 : i - 5, "", c));
        }
        assertEquals(t("aes", k, true, 1, 2, "", d), t("aes", k, true, 0, 0, "", d));
    }

    @Test
    void options() throws bba {
        assertEquals(o("aes", 6, "AESXTSInitialTweak=1", 16), o("aes", 6, "AESXTSDataUnitLength=16", 32).substring(32));
        assertEquals(o("chacha20", 0, "ChaChaInitialCounter=1", 64), o("chacha20", 0, "", 128).substring(128));
        for (final String s : ("chacha20-poly1305 0 ChaChaInitialCounter=2,salsa20 0 Salsa20Algorithm=1,salsa20 0 SalsaRounds=12,tea 0 TeaRounds=16,"
            + "xtea 0 TeaRounds=16,xtea 0 XTEAAlgorithm=1,rijndael 0 BlockSize=256,aes 4 FeedbackSize=8,aes 3 FeedbackSize=8").split(",")) {
            final String[] a = s.split(" ");
            final int m = Integer.parseInt(a[1]);
            assertNotEquals(o(a[0], m, "", 32), o(a[0], m, a[2], 32), s);
        }
        assertEquals(o("tea", 0, "", 16), o("tea", 0, "TeaRounds=32,Foo,TeaRounds=1=2", 16));
    }

    @Test
    void parameters() {
        final CipherParameters p = new CipherParameters();
        p.setEncrypting(true);
        p.setPadding(false);
        p.setCounter(5L);
        p.setIv("i");
        p.setKey("k");
        p.setNonce("n");
        p.setAad("a");
        p.setSalt("s");
        p.setHeader("h");
        p.setFooter("f");
        p.setTrailer("t");
        assertEquals("iknashfttruefalse5", state(p));
        p.reset();
        assertEquals("falsetrue0", state(p));
    }

    static String state(final CipherParameters p) {
        return p.getIv() + p.getKey() + p.getNonce() + p.getAad() + p.getSalt() + p.getHeader() + p.getFooter() + p.getTrailer() + p.isEncrypting()
            + p.isPadding() + p.getCounter();
    }
}
