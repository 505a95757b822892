package ZalroTec;

import java.net.URI;
import java.util.Hashtable;

/**
 * Makes the schema builder's reply handlers and requests.
 */
public class vse
{
    public static wre a(final xce definition, final sne target, final String paths, final boolean unused, final boolean unused2) {
        return new wre(target, paths);
    }

    @SuppressWarnings("unchecked")
    public static void a(final Hashtable from, final Hashtable to) {
        to.putAll(from);
    }

    public static qqe a(final oqb connection, final String href, final boolean fromCatalog) {
        final String base = connection.a("URL");
        return new qqe(fromCatalog ? base + "/" + href : URI.create(base).resolve(href).toString());
    }
}
