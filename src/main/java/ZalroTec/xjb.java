/*
 * Holds a table column's public descriptive fields and flags, with the properties inherited from
 * jkb.
 */
package ZalroTec;

/**
 * A table column.
 */
public class xjb extends jkb
{
    public String catalog, schema, table, name, dataType, path, description;
    public boolean key, readOnly, collection;
}
