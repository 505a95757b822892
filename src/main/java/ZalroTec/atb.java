package ZalroTec;

/**
 * A kept array of tables; a() gives a copy.
 */
public class atb
{
    private final tgb[] tables;

    public atb(final tgb[] tables) {
        this.tables = tables;
    }

    public tgb[] a() {
        return this.tables.clone();
    }
}
