/*
 * Answers schema queries for one connection: a returns its matching tables, and d builds their
 * columns. For each matching table, d flattens the table name (as TableName) and every property
 * into values, lets a ResourceMetadataBuilder fill that definition's columns, and collects them in
 * table order.
 */
package ZalroTec;

import java.util.ArrayList;

/**
 * The schema provider of a connection: its tables, and their columns built from the service.
 */
public class ftb
{
    private final oqb connection;

    public ftb(final oqb connection) {
        this.connection = connection;
    }

    public tgb[] a(final String catalog, final String schema, final String table) throws Exception {
        // A null name matches any table.
        return this.connection.a(catalog, schema, table);
    }

    public xjb[] d(final String catalog, final String schema, final String table) throws Exception {
        final ArrayList<xjb> columns = new ArrayList<xjb>();
        for (final rnb item : this.connection.a(catalog, schema, table)) {
            final cde values = new cde();
            values.add("TableName", item.d());
            for (final String name : item.properties.keySet()) {
                values.add(name, item.a(name));
            }
            final xce definition = new xce(values);
            final ore builder = new ResourceMetadataBuilder();
            builder.a(this.connection, new jmb(), new wne(definition));
            // Relies on the builder having set definition.columns.
            columns.addAll(definition.columns);
        }
        return columns.toArray(new xjb[0]);
    }
}
