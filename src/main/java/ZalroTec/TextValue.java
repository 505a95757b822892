/*
 * A mutable string that starts as "" and clears back to "", with case-insensitive comparison and
 * parsing to int or long.
 */
package ZalroTec;

/**
 * A mutable text value, "" when clear.
 */
public class TextValue
{
    private String value = "";

    public String get() {
        return this.value;
    }

    public void set(final String value) {
        this.value = value;
    }

    public void clear() {
        this.value = "";
    }

    public boolean equalsIgnoreCase(final String s) {
        return this.value.equalsIgnoreCase(s);
    }

    public int toInt() {
        // Throws NumberFormatException when the value is empty or not a whole number.
        return Integer.parseInt(this.value);
    }

    public long toLong() {
        return Long.parseLong(this.value);
    }
}
