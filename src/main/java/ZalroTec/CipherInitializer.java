package ZalroTec;

/**
 * Creates the cipher named by algorithm, applies the optional config, then sets the key, IV and
 * modes and picks the encryptor or decryptor.
 */
public class CipherInitializer extends ee
{
    @Override
    public void a(final String algorithm, final byte[] key, final byte[] iv, final boolean encrypt, final int cipherMode, final int paddingMode, final String config) throws bba {
        // Names are compared in lower case, so "AES" and "aes" both select the same cipher.
        // Several names have aliases.
        final String lowerCase = algorithm.toLowerCase();
        if (lowerCase.equals("aes")) {
            this.a = new fia();
        }
        else if (lowerCase.equals("3des") || lowerCase.equals("tripledes")) {
            this.a = new l();
        }
        else if (lowerCase.equals("des")) {
            this.a = new hba();
        }
        else if (lowerCase.equals("rc2")) {
            this.a = new rwa();
        }
        else if (lowerCase.equals("cast5") || lowerCase.equals("cast128")) {
            this.a = new wf();
        }
        else if (lowerCase.equals("blowfish")) {
            this.a = new ne();
        }
        else if (lowerCase.equals("twofish")) {
            this.a = new p();
        }
        else if (lowerCase.equals("idea")) {
            this.a = new rja();
        }
        else if (lowerCase.equals("rc4") || lowerCase.equals("arcfour")) {
            this.a = new vwa();
        }
        else if (lowerCase.equals("tea")) {
            this.a = new ka();
        }
        else if (lowerCase.equals("xtea") || lowerCase.equals("blocktea")) {
            this.a = new jc();
        }
        else if (lowerCase.equals("xxtea") || lowerCase.equals("correctedblocktea")) {
            this.a = new nc();
        }
        else if (lowerCase.equals("rijndael")) {
            this.a = new yya();
        }
        else if (lowerCase.equals("aes-gcm")) {
            this.a = new ypa();
        }
        else if (lowerCase.equals("aes-ccm")) {
            this.a = new hga();
        }
        else if (lowerCase.equals("aes-ocb")) {
            this.a = new yva();
        }
        else if (lowerCase.equals("chacha20")) {
            this.a = new pba();
        }
        else if (lowerCase.equals("chacha20-poly1305")) {
            this.a = new oba();
        }
        else {
            if (!lowerCase.equals("salsa20")) {
                // Any unlisted name fails here, before config is read.
                throw new bba("Could not create symmetric algorithm: \"" + algorithm + "\" not supported.");
            }
            this.a = new tab();
        }
        int feedbackSize = 0;
        long initialTweak = 0L;
        int dataUnitLength = 0;
        // config must be non-null. An empty string skips parsing. Entries are comma-separated
        // name=value pairs, for example "TeaRounds=32,Foo": TeaRounds is applied and Foo is
        // ignored because it does not split into two parts.
        if (config.length() > 0) {
            final String[] options = bqe.n(config, ",");
            for (int j = 0; j < options.length; ++j) {
                final String[] pair = bqe.n(options[j], "=");
                if (pair.length == 2) {
                    final nca name = new nca();
                    final nca value = new nca();
                    name.b(pair[0]);
                    value.b(pair[1]);
                    if (name.d("AESXTSInitialTweak")) {
                        initialTweak = value.j();
                    }
                    else if (name.d("AESXTSDataUnitLength")) {
                        dataUnitLength = value.i();
                    }
                    else if (name.d("ChaChaInitialCounter")) {
                        // An option that does not apply to the chosen cipher is silently ignored.
                        if (this.a instanceof pba) {
                            ((pba)this.a).a(value.j());
                        }
                        else if (this.a instanceof oba) {
                            ((oba)this.a).a(value.j());
                        }
                    }
                    else if (name.d("Salsa20Algorithm")) {
                        if (this.a instanceof tab) {
                            ((tab)this.a).h(value.i());
                        }
                    }
                    else if (name.d("SalsaRounds")) {
                        if (this.a instanceof tab) {
                            ((tab)this.a).g(value.i());
                        }
                    }
                    else if (name.d("TeaRounds")) {
                        if (this.a instanceof ka) {
                            ((ka)this.a).g(value.i());
                        }
                        else if (this.a instanceof jc) {
                            ((jc)this.a).g(value.i());
                        }
                    }
                    else if (name.d("XTEAAlgorithm")) {
                        if (this.a instanceof jc) {
                            ((jc)this.a).h(value.i());
                        }
                    }
                    else if (name.d("BlockSize")) {
                        // BlockSize is applied before the key and IV are set.
                        this.a.b(value.i());
                    }
                    else if (name.d("FeedbackSize")) {
                        feedbackSize = value.i();
                    }
                }
            }
        }
        this.a.a(key);
        // iv must be non-null. An empty IV leaves the cipher's own default.
        if (iv.length > 0) {
            this.a.b(iv);
        }
        // Feedback size, cipher mode and padding mode are applied only when positive, so 0 keeps
        // the cipher's default.
        if (feedbackSize > 0) {
            this.a.c(feedbackSize);
        }
        if (cipherMode > 0) {
            this.a.d(cipherMode);
        }
        if (paddingMode > 0) {
            this.a.e(paddingMode);
        }
        this.c = encrypt;
        if (this.c) {
            this.b = this.a.g();
        }
        else {
            this.b = this.a.f();
        }
        // The XTS tweak and data unit length can only be set on the encryptor or decryptor. Values
        // of 0 are not applied.
        if (this.b instanceof ed) {
            if (initialTweak > 0L) {
                ((ed)this.b).a(initialTweak);
            }
            if (dataUnitLength > 0) {
                ((ed)this.b).a(dataUnitLength);
            }
        }
    }
}
