package ZalroTec;

/**
 * The check run on a column before a merge replaces its name and type.
 */
public class ColumnCheck
{
    /**
     * Only the type is checked; the name appears just in the message.
     */
    public static void a(final String name, final vmb type) throws yce {
        if (type == null) {
            throw new yce("The column " + name + " has no data type.");
        }
    }
}
