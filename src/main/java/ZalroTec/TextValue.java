package ZalroTec;

/**
 * A mutable text value, "" when clear.
 */
public class TextValue
{
    private String value = "";

    public String a() {
        return this.value;
    }

    public void b(final String value) {
        this.value = value;
    }

    public void c() {
        this.value = "";
    }

    public boolean d(final String s) {
        return this.value.equalsIgnoreCase(s);
    }

    public int i() {
        return Integer.parseInt(this.value);
    }

    public long j() {
        return Long.parseLong(this.value);
    }
}
