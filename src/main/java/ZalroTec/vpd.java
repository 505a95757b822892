package ZalroTec;

/**
 * The query a column belongs to.
 */
public class vpd
{
}
