package ZalroTec;

/**
 * Builds a table definition's columns.
 */
public interface ore
{
    /**
     * Expected to fill the columns of the wrapped xce, which ftb reads afterwards.
     */
    void a(oqb connection, jmb context, wne definition) throws yce;
}
