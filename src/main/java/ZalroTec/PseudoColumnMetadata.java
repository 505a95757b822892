/*
 * Column metadata that marks itself as a pseudo column when the source column's properties give
 * IsPseudoColumn as "true". It copies itself through a copy constructor and renders its reference
 * in square brackets, with an optional qualifier.
 */
package ZalroTec;

public class PseudoColumnMetadata extends msd
{
    public PseudoColumnMetadata(final hkb source, final vpd context, final vmb type) {
        this(source, source.f(), source.a(), type, source.Y_(), null, context);
        final jkb columnInfo = source.l();
        // If the column info or its properties are missing, the pseudo-column flag is not set
        // here.
        if (columnInfo != null) {
            final tgb properties = columnInfo.a();
            if (properties != null) {
                // Matching ignores case, so "TRUE" also marks a pseudo column; any other value
                // passes false.
                this.a(Strings.equalsIgnoreCase(properties.a("IsPseudoColumn"), "true"));
            }
        }
    }
    
    protected PseudoColumnMetadata(final ypd other) throws Exception {
        this(other.g(), other.f(), other.e(), other.d(), other.q(), other.n(), other.z());
        this.a(other.r());
        this.b(other.s());
        this.a(other.v());
    }
    
    protected PseudoColumnMetadata(final blb source, final blb parent, final String name, final vmb type, final String label, final String qualifier, final vpd context) {
        super(source, parent, name, type, label, qualifier, context);
    }
    
    @Override
    public void a(final ypd other) throws Exception {
        // When other.l() is true, nothing is merged.
        if (other.l()) {
            return;
        }
        // ColumnCheck.a runs on this column's e() and d() only when both J() values are equal,
        // before those values are overwritten from other.
        if (this.J() == other.J()) {
            ColumnCheck.a(this.e(), this.d());
        }
        this.d(other.J());
        this.a(other.e());
        this.b(other.d());
    }
    
    @Override
    protected msd a() throws Exception {
        // The copy takes the seven base values, then r(), s() and v() from this column.
        return new PseudoColumnMetadata(this);
    }
    
    @Override
    public String toString() {
        return "<" + this.e() + ":" + this.d() + ":" + this.n() + ">";
    }
    
    @Override
    public StringBuilder a(StringBuilder builder) throws Exception {
        // The qualifier is added, bracketed and followed by a dot, only when it is not empty.
        if (!Strings.isEmpty(this.n())) {
            builder = appendBracketed(builder, this.n()).append(".");
        }
        // With qualifier "t" and name "col" the result is "[t].[col]"; with an empty qualifier it
        // is just "[col]".
        return appendBracketed(builder, this.e());
    }
    
    @Override
    public void G() {
    }
    
    /**
     * Escapes s with BracketEscaper.a, then wraps it, so "col" becomes "[col]".
     */
    public static StringBuilder appendBracketed(final StringBuilder sb, final String s) {
        final String escaped = BracketEscaper.a(s, "[", "]");
        sb.append("[").append(escaped).append("]");
        return sb;
    }
}
