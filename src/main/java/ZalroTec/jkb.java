package ZalroTec;

/**
 * Column info: the column's properties.
 */
public class jkb
{
    /**
     * Each instance owns one property table. a() returns that live table, so puts through it stay.
     */
    private final tgb properties = new tgb();

    public tgb a() {
        return this.properties;
    }
}
