package ZalroTec;

/**
 * Makes one cache key from a catalog, schema and table.
 */
public class CacheKey
{
    /**
     * Null and "" count alike, e.g. (null, "dbo", "T") gives "|dbo|T".
     */
    public static String a(final String catalog, final String schema, final String table) {
        return Strings.orDefault(catalog, "") + "|" + Strings.orDefault(schema, "") + "|" + Strings.orDefault(table, "");
    }
}
