package ZalroTec;

/**
 * Takes the items of a JSON reply.
 */
public interface sne
{
    /**
     * Each item arrives as an xce of flattened values, and failures surface as yce.
     */
    void a(xce item) throws yce;
}
