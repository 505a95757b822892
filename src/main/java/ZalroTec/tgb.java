/*
 * Stores named string properties in a Hashtable, open through the public field or through a and
 * put.
 */
package ZalroTec;

import java.util.Hashtable;

/**
 * Named string properties.
 */
public class tgb
{
    /**
     * Hashtable rejects nulls, so a null name or value throws.
     */
    public final Hashtable<String, String> properties = new Hashtable<String, String>();

    public String a(final String name) {
        return this.properties.get(name);
    }

    public void put(final String name, final String value) {
        this.properties.put(name, value);
    }
}
