package ZalroTec;

/**
 * Statement that ends the enclosing loop by throwing msc, which the loop handler catches.
 */
public class BreakStatement implements mvc
{
    private tsc rs;
    private String name;
    static final ovc breakToken;
    
    public BreakStatement(final tsc rs) throws bxc {
        this.name = null;
        this.rs = rs;
        this.name = BreakStatement.breakToken.a(rs);
        // A break takes no attributes; any attribute fails construction.
        if (rs.b != null && rs.b.size() != 0) {
            throw new bxc(this.getName(), this.getName() + " should not have any attributes.", this.rs);
        }
    }
    
    @Override
    public void a(final vuc context) throws yce {
        context.b(this.rs.j);
        context.a(this);
        // Always throws; the finally still calls context.b(this), keeping it paired with
        // context.a(this).
        try {
            throw new msc(this.rs);
        }
        finally {
            context.b(this);
        }
    }
    
    public String getName() {
        return this.name;
    }
    
    static {
        breakToken = new ovc("break", "rsb:break", "api:break", "arc:break");
    }
}
