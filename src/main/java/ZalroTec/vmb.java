/*
 * Names a data type; toString returns that name, which tests compare.
 */
package ZalroTec;

/**
 * A data type.
 */
public class vmb
{
    private final String name;

    public vmb(final String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
