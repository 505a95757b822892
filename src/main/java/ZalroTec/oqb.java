/*
 * Holds one connection's catalog and schema names, its settings, and its table and view lists.
 * Settings are read by name ignoring case, and a(name, default) reads one as a boolean. The
 * three-name a and b filter the tables or the views through one matcher, which returns a fresh
 * array of the matches in list order.
 */
package ZalroTec;

import java.util.ArrayList;
import java.util.Properties;

/**
 * The connection: catalog, schema, settings (URL is the service's base URL), tables and views.
 */
public class oqb
{
    private final String catalog;
    private final String schema;
    private final Properties settings;
    private final rnb[] tables;
    private final rnb[] views;

    public oqb(final String catalog, final String schema, final Properties settings, final rnb[] tables, final rnb[] views) {
        this.catalog = catalog;
        this.schema = schema;
        this.settings = settings;
        this.tables = tables;
        this.views = views;
    }

    public String a(final String name) {
        // Returns the first key equal to name ignoring case; the order of stringPropertyNames is
        // unspecified, so keys differing only in case could give either value. None matching gives
        // null.
        for (final String key : this.settings.stringPropertyNames()) {
            if (key.equalsIgnoreCase(name)) {
                return this.settings.getProperty(key);
            }
        }
        return null;
    }

    public boolean a(final String name, final boolean value) {
        // Hands the raw setting, null when absent, and the fallback value to Strings.toBoolean.
        return Strings.toBoolean(this.a(name), value);
    }

    public String a() {
        return this.catalog;
    }

    public String b() {
        return this.schema;
    }

    public rnb[] a(final String catalog, final String schema, final String table) {
        return this.match(this.tables, catalog, schema, table);
    }

    public rnb[] b(final String catalog, final String schema, final String table) {
        return this.match(this.views, catalog, schema, table);
    }

    private rnb[] match(final rnb[] list, final String catalog, final String schema, final String table) {
        final ArrayList<rnb> found = new ArrayList<rnb>();
        for (final rnb item : list) {
            // A null name matches all; catalog and schema are compared with the connection's own
            // names, not per table, so a mismatch empties the result. For example, schema "S" on a
            // connection with schema "s" still finds table incidents.
            if ((catalog == null || Strings.equalsIgnoreCase(catalog, this.catalog)) && (schema == null || Strings.equalsIgnoreCase(schema, this.schema)) && (table == null || Strings.equalsIgnoreCase(table, item.d()))) {
                found.add(item);
            }
        }
        return found.toArray(new rnb[0]);
    }
}
