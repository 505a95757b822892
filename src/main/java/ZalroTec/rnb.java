package ZalroTec;

/**
 * A table: its name and properties.
 */
public class rnb extends tgb
{
    private final String name;

    /**
     * The name is held apart from the properties, and oqb matches on it.
     */
    public rnb(final String name) {
        this.name = name;
    }

    public String d() {
        return this.name;
    }
}
