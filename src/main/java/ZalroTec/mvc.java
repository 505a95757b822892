package ZalroTec;

/**
 * A script statement.
 */
public interface mvc
{
    /**
     * A statement runs in the context. A break reaches the enclosing loop as a thrown msc.
     */
    void a(final vuc context) throws yce;
}
