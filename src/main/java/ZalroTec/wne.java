/*
 * Wraps one definition so a schema builder can receive and read it.
 */
package ZalroTec;

/**
 * A table's definition.
 */
public class wne
{
    private final xce definition;

    public wne(final xce definition) {
        this.definition = definition;
    }

    public xce a() {
        return this.definition;
    }
}
