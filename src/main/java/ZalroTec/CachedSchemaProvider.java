/*
 * Memoizes two ftb lookups per catalog, schema and table key. The first call for a key asks the
 * superclass and stores the answer, and later calls with an equal key return it without a new
 * query. Table results are wrapped in CachedTables, while column arrays are stored as they are.
 */
package ZalroTec;

import java.util.Hashtable;

class CachedSchemaProvider extends ftb
{
    private final Hashtable<String, CachedTables> tableCache = new Hashtable<String, CachedTables>();
    private final Hashtable<String, xjb[]> columnCache = new Hashtable<String, xjb[]>();
    
    public CachedSchemaProvider(final oqb connection) {
        super(connection);
    }
    
    @Override
    public tgb[] a(final String catalog, final String schema, final String table) throws Exception {
        final String key = CacheKey.a(catalog, schema, table);
        if (this.tableCache.containsKey(key)) {
            return this.tableCache.get(key).a();
        }
        // If the superclass throws, nothing is stored and the next call with this key asks again.
        final tgb[] result = super.a(catalog, schema, table);
        this.tableCache.put(key, new CachedTables(result));
        return result;
    }
    
    @Override
    public xjb[] d(final String catalog, final String schema, final String table) throws Exception {
        final String key = CacheKey.a(catalog, schema, table);
        if (this.columnCache.containsKey(key)) {
            // The stored array itself is returned, so every caller for this key shares one
            // instance.
            return this.columnCache.get(key);
        }
        final xjb[] result = super.d(catalog, schema, table);
        this.columnCache.put(key, result);
        return result;
    }
}
