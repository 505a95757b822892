package ZalroTec;

import org.bouncycastle.crypto.engines.*;

/** Salsa20, or XSalsa20 (20 rounds). */
public class tab extends SymmetricAlgorithm
{
    int rounds = 20;
    int algorithm;
    public void g(final int rounds) { this.rounds = rounds; }
    public void h(final int algorithm) { this.algorithm = algorithm; }

    Object cipher(final boolean encrypt) { return this.init(this.algorithm == 1 ? new XSalsa20Engine() : new Salsa20Engine(this.rounds), encrypt, this.algorithm == 1 ? 24 : 8); }
}
