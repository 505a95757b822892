package ZalroTec;

/**
 * A keyword and the tags it may be written as.
 */
public class Keyword
{
    private final String[] names;

    public Keyword(final String... names) {
        this.names = names;
    }

    /**
     * The one of the names that the element's tag is, or null.
     */
    public String a(final tsc element) {
        // Case-sensitive, and the first matching name in order wins.
        for (final String name : this.names) {
            if (name.equals(element.name)) {
                return name;
            }
        }
        return null;
    }
}
