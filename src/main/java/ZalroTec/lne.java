/*
 * Builds one column step by step: each setter of the nested class a writes one field, a(name,
 * value) adds a property, and a() returns the column.
 */
package ZalroTec;

/**
 * A column the schema builder makes, with its builder lne.a.
 */
public class lne extends xjb
{
    public static class a
    {
        /**
         * One builder wraps exactly one column, and a() returns it without copying, so later
         * setter calls still change the returned column.
         */
        private final lne column = new lne();

        public void b(final String catalog) {
            this.column.catalog = catalog;
        }

        public void a(final String schema) {
            this.column.schema = schema;
        }

        public void c(final String table) {
            this.column.table = table;
        }

        public void d(final String name) {
            this.column.name = name;
        }

        public void a(final boolean key) {
            this.column.key = key;
        }

        public void b(final boolean readOnly) {
            this.column.readOnly = readOnly;
        }

        public void d(final boolean collection) {
            this.column.collection = collection;
        }

        public void a(final String name, final String value) {
            // Goes into the column's Hashtable, so a repeated name replaces the earlier value and
            // a null name or value throws.
            this.column.a().put(name, value);
        }

        public void i(final String description) {
            this.column.description = description;
        }

        public void e(final String dataType) {
            this.column.dataType = dataType;
        }

        public void f(final String path) {
            this.column.path = path;
        }

        public lne a() {
            return this.column;
        }
    }
}
