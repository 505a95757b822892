package ZalroTec;

/**
 * A kept array of tables; a() gives a copy.
 */
public class CachedTables
{
    /**
     * The array passed in is kept as is, so the caller's later changes show here.
     */
    private final tgb[] tables;

    public CachedTables(final tgb[] tables) {
        this.tables = tables;
    }

    public tgb[] a() {
        // A shallow copy: the tgb elements are shared with the kept array.
        return this.tables.clone();
    }
}
