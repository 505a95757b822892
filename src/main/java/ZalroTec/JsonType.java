package ZalroTec;

/**
 * The JSON value types; g is a string.
 */
public enum JsonType
{
    /**
     * JsonBody writes every value as a JSON string.
     */
    g
}
