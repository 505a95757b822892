/*
 * Sets up a symmetric cipher from a name, key, IV and option string. It picks the algorithm object
 * into field a by name and applies comma-separated name=value options. It then passes key, IV,
 * feedback size, cipher mode and padding mode to that object, and finally stores its encrypting or
 * decrypting transform in b. Options that tune one particular algorithm or the XTS transform take
 * effect only when the object created matches.
 */
package ZalroTec;

public class CipherInitializer extends ee
{
    @Override
    public void a(final String algorithm, final byte[] key, final byte[] iv, final boolean encrypt, final int cipherMode, final int paddingMode, final String config) throws bba {
        // Names are compared in lower case, so "AES", "Aes" and "aes" all select Aes; several
        // algorithms also accept a second spelling.
        final String lowerCase = algorithm.toLowerCase();
        if (lowerCase.equals("aes")) {
            this.a = new Aes();
        }
        else if (lowerCase.equals("3des") || lowerCase.equals("tripledes")) {
            this.a = new TripleDes();
        }
        else if (lowerCase.equals("des")) {
            this.a = new Des();
        }
        else if (lowerCase.equals("rc2")) {
            this.a = new Rc2();
        }
        else if (lowerCase.equals("cast5") || lowerCase.equals("cast128")) {
            this.a = new Cast5();
        }
        else if (lowerCase.equals("blowfish")) {
            this.a = new Blowfish();
        }
        else if (lowerCase.equals("twofish")) {
            this.a = new Twofish();
        }
        else if (lowerCase.equals("idea")) {
            this.a = new Idea();
        }
        else if (lowerCase.equals("rc4") || lowerCase.equals("arcfour")) {
            this.a = new Rc4();
        }
        else if (lowerCase.equals("tea")) {
            this.a = new Tea();
        }
        else if (lowerCase.equals("xtea") || lowerCase.equals("blocktea")) {
            this.a = new Xtea();
        }
        else if (lowerCase.equals("xxtea") || lowerCase.equals("correctedblocktea")) {
            this.a = new Xxtea();
        }
        else if (lowerCase.equals("rijndael")) {
            this.a = new Rijndael();
        }
        else if (lowerCase.equals("aes-gcm")) {
            this.a = new AesGcm();
        }
        else if (lowerCase.equals("aes-ccm")) {
            this.a = new AesCcm();
        }
        else if (lowerCase.equals("aes-ocb")) {
            this.a = new AesOcb();
        }
        else if (lowerCase.equals("chacha20")) {
            this.a = new ChaCha20();
        }
        else if (lowerCase.equals("chacha20-poly1305")) {
            this.a = new ChaCha20Poly1305();
        }
        else {
            if (!lowerCase.equals("salsa20")) {
                // The exception is thrown before a is assigned, so an unknown name leaves a as it
                // was.
                throw new bba("Could not create symmetric algorithm: \"" + algorithm + "\" not supported.");
            }
            this.a = new Salsa20();
        }
        // Zero means not given: each of these is applied later only when an option set it to a
        // positive value.
        int feedbackSize = 0;
        long initialTweak = 0L;
        int dataUnitLength = 0;
        // An empty config skips option parsing; for example
        // "FeedbackSize=8,AESXTSDataUnitLength=512" yields two pairs.
        if (config.length() > 0) {
            final String[] options = Strings.split(config, ",");
            for (int j = 0; j < options.length; ++j) {
                final String[] pair = Strings.split(options[j], "=");
                // Entries that do not split into exactly two parts, and names not listed below,
                // are skipped without error.
                if (pair.length == 2) {
                    final TextValue name = new TextValue();
                    final TextValue value = new TextValue();
                    name.set(pair[0]);
                    value.set(pair[1]);
                    if (name.equalsIgnoreCase("AESXTSInitialTweak")) {
                        initialTweak = value.toLong();
                    }
                    else if (name.equalsIgnoreCase("AESXTSDataUnitLength")) {
                        dataUnitLength = value.toInt();
                    }
                    else if (name.equalsIgnoreCase("ChaChaInitialCounter")) {
                        // Options aimed at another algorithm do nothing: ChaChaInitialCounter
                        // reaches only ChaCha20 and ChaCha20Poly1305 objects.
                        if (this.a instanceof ChaCha20) {
                            ((ChaCha20)this.a).a(value.toLong());
                        }
                        else if (this.a instanceof ChaCha20Poly1305) {
                            ((ChaCha20Poly1305)this.a).a(value.toLong());
                        }
                    }
                    else if (name.equalsIgnoreCase("Salsa20Algorithm")) {
                        if (this.a instanceof Salsa20) {
                            ((Salsa20)this.a).h(value.toInt());
                        }
                    }
                    else if (name.equalsIgnoreCase("SalsaRounds")) {
                        if (this.a instanceof Salsa20) {
                            ((Salsa20)this.a).g(value.toInt());
                        }
                    }
                    else if (name.equalsIgnoreCase("TeaRounds")) {
                        if (this.a instanceof Tea) {
                            ((Tea)this.a).g(value.toInt());
                        }
                        else if (this.a instanceof Xtea) {
                            ((Xtea)this.a).g(value.toInt());
                        }
                    }
                    else if (name.equalsIgnoreCase("XTEAAlgorithm")) {
                        if (this.a instanceof Xtea) {
                            ((Xtea)this.a).h(value.toInt());
                        }
                    }
                    else if (name.equalsIgnoreCase("BlockSize")) {
                        // BlockSize is applied at once, before the key, unlike FeedbackSize, which
                        // waits until after the key and IV.
                        this.a.b(value.toInt());
                    }
                    else if (name.equalsIgnoreCase("FeedbackSize")) {
                        feedbackSize = value.toInt();
                    }
                }
            }
        }
        // The key is set before the IV, feedback size and modes, and all of them before a
        // transform is taken from a.
        this.a.a(key);
        // An empty IV array is not passed on.
        if (iv.length > 0) {
            this.a.b(iv);
        }
        if (feedbackSize > 0) {
            this.a.c(feedbackSize);
        }
        // Zero or negative mode values leave the algorithm's own cipher mode and padding mode
        // unchanged.
        if (cipherMode > 0) {
            this.a.d(cipherMode);
        }
        if (paddingMode > 0) {
            this.a.e(paddingMode);
        }
        this.c = encrypt;
        // c records the direction; g() supplies the encrypting transform and f() the decrypting
        // one.
        if (this.c) {
            this.b = this.a.g();
        }
        else {
            this.b = this.a.f();
        }
        // The XTS values gathered above take effect only on an XtsTransform; for any other
        // transform they are dropped, for example AESXTSDataUnitLength=512 given with ChaCha20.
        if (this.b instanceof XtsTransform) {
            if (initialTweak > 0L) {
                ((XtsTransform)this.b).a(initialTweak);
            }
            if (dataUnitLength > 0) {
                ((XtsTransform)this.b).a(dataUnitLength);
            }
        }
    }
}
