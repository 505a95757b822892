/*
 * Represents a break statement. Construction resolves the element's name through breakToken and
 * rejects any attributes. a(vuc) hands the element's j to the context, registers this statement,
 * then always throws msc carrying the element.
 */
package ZalroTec;

public class BreakStatement implements mvc
{
    private tsc element;
    private String name;
    static final Keyword breakToken;
    
    public BreakStatement(final tsc element) throws bxc {
        this.name = null;
        this.element = element;
        this.name = BreakStatement.breakToken.a(element);
        if (element.b != null && element.b.size() != 0) {
            throw new bxc(this.getName(), this.getName() + " should not have any attributes.", this.element);
        }
    }
    
    @Override
    public void a(final vuc context) throws yce {
        context.b(this.element.j);
        context.a(this);
        try {
            // Control leaves only through msc, and the finally block still unregisters this
            // statement from the context.
            throw new msc(this.element);
        }
        finally {
            context.b(this);
        }
    }
    
    public String getName() {
        return this.name;
    }
    
    static {
        breakToken = new Keyword("break", "rsb:break", "api:break", "arc:break");
    }
}
