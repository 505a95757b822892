package ZalroTec;

import java.util.Hashtable;

/**
 * A parsed script element: its tag, its attributes (may be null) and its line.
 */
public class tsc
{
    public String name;
    /**
     * b may be null, and j is the source line.
     */
    public Hashtable<String, String> b;
    public int j;

    public tsc(final String name, final Hashtable<String, String> attributes, final int line) {
        this.name = name;
        this.b = attributes;
        this.j = line;
    }
}
