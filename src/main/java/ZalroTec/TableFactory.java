/*
 * Copies each key returned by the definition's other:* lookup, with the definition's value for
 * that key, into a new rnb named after the table.
 */
package ZalroTec;

/**
 * Makes a table from a definition's other:* values.
 */
public class TableFactory
{
    public static rnb a(final xce definition, final String table, final boolean unused) {
        final rnb result = new rnb(table);
        final String[] keys = Strings.toArray(definition.e().c("other:*"));
        for (int i = 0; i < keys.length; ++i) {
            result.put(keys[i], definition.c(keys[i]));
        }
        return result;
    }
}
