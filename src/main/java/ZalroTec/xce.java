package ZalroTec;

import java.util.ArrayList;

/**
 * A definition or a parsed JSON item: its flattened values and the columns built for it.
 */
public class xce
{
    /**
     * Null until a builder fills it.
     */
    public ArrayList<lne> columns;
    private final cde values;

    public xce(final cde values) {
        this.values = values;
    }

    public cde e() {
        return this.values;
    }

    /**
     * Returns the first value of the name, or null.
     */
    public String c(final String name) {
        return this.e().a(name);
    }
}
