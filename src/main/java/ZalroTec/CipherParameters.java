/*
 * Keeps the settings of one symmetric cipher operation: a direction flag, a padding flag, a
 * counter, and eight text values held in TextValue objects that the getters and setters read and
 * write. Construction and reset leave the object decrypting, with padding on, the counter at zero
 * and every text value cleared. Clone gives the copy holders of its own, so later setter calls on
 * one object do not reach the other.
 */
package ZalroTec;

/**
 * Parameter holder for a symmetric cipher. The TextValue holders are created once and reused: reset
 * clears them instead of replacing them.
 */
public class CipherParameters implements Cloneable
{
    /**
     * Only stored and returned here; nothing in this class acts on it.
     */
    private boolean encrypting;
    private TextValue iv;
    private TextValue key;
    private boolean padding;
    private TextValue nonce;
    private TextValue aad;
    private TextValue salt;
    /**
     * A plain long with no range check; reset puts it back to zero.
     */
    private long counter;
    private TextValue header;
    private TextValue footer;
    private TextValue trailer;
    
    public CipherParameters() {
        this.iv = new TextValue();
        this.key = new TextValue();
        this.nonce = new TextValue();
        this.aad = new TextValue();
        this.salt = new TextValue();
        this.header = new TextValue();
        this.footer = new TextValue();
        this.trailer = new TextValue();
        // Calling reset from the constructor makes a new object identical to one that has just
        // been reset.
        this.reset();
    }
    
    public void reset() {
        this.encrypting = false;
        // Padding defaults to on, while encrypting defaults to off.
        this.padding = true;
        this.counter = 0L;
        this.iv.clear();
        this.key.clear();
        this.nonce.clear();
        this.aad.clear();
        this.salt.clear();
        this.header.clear();
        this.footer.clear();
        this.trailer.clear();
    }
    
    public boolean isEncrypting() {
        return this.encrypting;
    }
    
    public void setEncrypting(final boolean encrypting) {
        this.encrypting = encrypting;
    }
    
    public String getIv() {
        return this.iv.get();
    }
    
    public void setIv(final String s) {
        this.iv.set(s);
    }
    
    public String getKey() {
        return this.key.get();
    }
    
    public void setKey(final String s) {
        this.key.set(s);
    }
    
    public boolean isPadding() {
        return this.padding;
    }
    
    public void setPadding(final boolean padding) {
        this.padding = padding;
    }
    
    public String getNonce() {
        return this.nonce.get();
    }
    
    public void setNonce(final String s) {
        this.nonce.set(s);
    }
    
    public String getAad() {
        return this.aad.get();
    }
    
    public void setAad(final String s) {
        this.aad.set(s);
    }
    
    public String getSalt() {
        return this.salt.get();
    }
    
    public void setSalt(final String s) {
        this.salt.set(s);
    }
    
    public long getCounter() {
        return this.counter;
    }
    
    public void setCounter(final long counter) {
        this.counter = counter;
    }
    
    public String getHeader() {
        return this.header.get();
    }
    
    public void setHeader(final String s) {
        this.header.set(s);
    }
    
    public String getFooter() {
        return this.footer.get();
    }
    
    public void setFooter(final String s) {
        this.footer.set(s);
    }
    
    public String getTrailer() {
        return this.trailer.get();
    }
    
    public void setTrailer(final String s) {
        this.trailer.set(s);
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies the flags and counter but would leave both objects sharing each
        // TextValue, so every holder is replaced below.
        final CipherParameters copy = (CipherParameters) super.clone();
        copy.iv = copyOf(this.iv);
        copy.key = copyOf(this.key);
        copy.nonce = copyOf(this.nonce);
        copy.aad = copyOf(this.aad);
        copy.salt = copyOf(this.salt);
        copy.header = copyOf(this.header);
        copy.footer = copyOf(this.footer);
        copy.trailer = copyOf(this.trailer);
        return copy;
    }
    
    private static TextValue copyOf(final TextValue holder) {
        // The new holder carries only what get() returns from the source holder.
        final TextValue copy = new TextValue();
        copy.set(holder.get());
        return copy;
    }
}
