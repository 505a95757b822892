package ZalroTec;

/**
 * What a column comes from: a table or a query.
 */
public class blb
{
}
