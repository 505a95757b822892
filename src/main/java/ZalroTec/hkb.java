/*
 * Holds a fixed column reference: the source it sits in, its name, its label and its column info,
 * each returned by its own getter.
 */
package ZalroTec;

/**
 * A column reference in a query.
 */
public class hkb extends blb
{
    private final blb parent;
    private final String name;
    private final String label;
    /**
     * May be null; the tests build such a reference.
     */
    private final jkb columnInfo;

    public hkb(final blb parent, final String name, final String label, final jkb columnInfo) {
        this.parent = parent;
        this.name = name;
        this.label = label;
        this.columnInfo = columnInfo;
    }

    public blb f() {
        return this.parent;
    }

    public String a() {
        return this.name;
    }

    public String Y_() {
        return this.label;
    }

    public jkb l() {
        return this.columnInfo;
    }
}
