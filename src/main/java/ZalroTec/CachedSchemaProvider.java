package ZalroTec;

import java.util.Hashtable;

/**
 * Caches schema lookups per connection. Entries are never removed, so a result stays fixed for the
 * life of this provider.
 */
class CachedSchemaProvider extends ftb
{
    private final Hashtable<String, atb> tgbCache = new Hashtable<String, atb>();
    private final Hashtable<String, xjb[]> xjbCache = new Hashtable<String, xjb[]>();
    
    public CachedSchemaProvider(final oqb connection) {
        super(connection);
    }
    
    @Override
    public tgb[] a(final String s, final String s2, final String s3) throws Exception {
        final String key = bjc.a(s, s2, s3);
        // The key is built from all three arguments, so each distinct combination is fetched once.
        if (this.tgbCache.containsKey(key)) {
            return this.tgbCache.get(key).a();
        }
        final tgb[] result = super.a(s, s2, s3);
        this.tgbCache.put(key, new atb(result));
        return result;
    }
    
    @Override
    public xjb[] d(final String s, final String s2, final String s3) throws Exception {
        final String key = bjc.a(s, s2, s3);
        if (this.xjbCache.containsKey(key)) {
            // Returns the cached array instance itself, so every caller shares it.
            return this.xjbCache.get(key);
        }
        final xjb[] result = super.d(s, s2, s3);
        this.xjbCache.put(key, result);
        return result;
    }
}
