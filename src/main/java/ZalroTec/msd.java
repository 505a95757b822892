/*
 * Base for select-list columns: keeps the source, parent, name, type, label, qualifier and owning
 * query given at construction and returns them through the ypd getters. Name and type can be
 * replaced later; the pseudo and hidden flags, ordinal and source index come only from setters and
 * start false or zero. Subclasses supply merging, copying, SQL text output and G.
 */
package ZalroTec;

/**
 * A select-list column: where it comes from, its name, type, label and flags.
 */
public abstract class msd implements ypd
{
    private final blb source;
    private final blb parent;
    /**
     * Not final, since a(String) renames the column, as merging in the subclass does.
     */
    private String name;
    private vmb type;
    private final String label;
    private final String qualifier;
    private final vpd query;
    private boolean pseudo;
    private boolean hidden;
    /**
     * Both indices stay 0 until their setters run.
     */
    private int ordinal;
    private int sourceIndex;

    /**
     * Protected: columns are created only through subclasses, and the flags and indices keep their
     * defaults here.
     */
    protected msd(final blb source, final blb parent, final String name, final vmb type, final String label, final String qualifier, final vpd query) {
        this.source = source;
        this.parent = parent;
        this.name = name;
        this.type = type;
        this.label = label;
        this.qualifier = qualifier;
        this.query = query;
    }

    @Override
    public blb g() {
        return this.source;
    }

    @Override
    public blb f() {
        return this.parent;
    }

    @Override
    public String e() {
        return this.name;
    }

    @Override
    public vmb d() {
        return this.type;
    }

    @Override
    public String q() {
        return this.label;
    }

    @Override
    public String n() {
        return this.qualifier;
    }

    @Override
    public vpd z() {
        return this.query;
    }

    @Override
    public boolean r() {
        return this.pseudo;
    }

    @Override
    public boolean s() {
        return this.hidden;
    }

    @Override
    public int v() {
        return this.ordinal;
    }

    @Override
    public int J() {
        return this.sourceIndex;
    }

    @Override
    public boolean l() {
        // Only a name of exactly * counts as the wildcard; the subclass's merge ignores such a
        // column, as its test shows.
        return "*".equals(this.name);
    }

    public void a(final boolean pseudo) {
        this.pseudo = pseudo;
    }

    public void b(final boolean hidden) {
        this.hidden = hidden;
    }

    public void a(final int ordinal) {
        this.ordinal = ordinal;
    }

    public void d(final int sourceIndex) {
        this.sourceIndex = sourceIndex;
    }

    public void a(final String name) {
        this.name = name;
    }

    public void b(final vmb type) {
        // Merging replaces the type this way, after checking the old one in the subclass.
        this.type = type;
    }

    /**
     * Merges the other column into this one.
     */
    public abstract void a(final ypd other) throws Exception;

    /**
     * A copy of this column.
     */
    protected abstract msd a() throws Exception;

    /**
     * Appends this column's SQL text.
     */
    public abstract StringBuilder a(final StringBuilder builder) throws Exception;

    public abstract void G();
}
