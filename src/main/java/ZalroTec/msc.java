package ZalroTec;

/**
 * The signal that ends the enclosing loop, thrown by a break.
 */
public class msc extends yce
{
    public final tsc element;

    public msc(final tsc element) {
        // The message is the element's tag name. The element itself is kept so the catcher can see
        // which break fired.
        super(element.name);
        this.element = element;
    }
}
