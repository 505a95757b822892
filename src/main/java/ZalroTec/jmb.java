package ZalroTec;

/**
 * The caller's context.
 */
public class jmb
{
}
