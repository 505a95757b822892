/*
 * Declares the read-only view of a select-list column, which msd fills from its stored fields.
 */
package ZalroTec;

/**
 * A select-list column.
 */
public interface ypd
{
    blb g();

    blb f();

    String e();

    vmb d();

    String q();

    String n();

    vpd z();

    boolean r();

    boolean s();

    int v();

    int J();

    boolean l();
}
