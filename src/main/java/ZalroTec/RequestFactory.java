/*
 * Factories for the schema builder: a ReplyHandler over a target and path list, a copy of one
 * Hashtable's entries into another, and a Request whose URL is built from the connection's URL
 * value.
 */
package ZalroTec;

import java.net.URI;
import java.util.Hashtable;

/**
 * Makes the schema builder's reply handlers and requests.
 */
public class RequestFactory
{
    public static ReplyHandler a(final xce definition, final sne target, final String paths, final boolean unused, final boolean unused2) {
        return new ReplyHandler(target, paths);
    }

    @SuppressWarnings("unchecked")
    public static void a(final Hashtable from, final Hashtable to) {
        to.putAll(from);
    }

    public static Request a(final oqb connection, final String href, final boolean fromCatalog) {
        final String base = connection.a("URL");
        // With fromCatalog, the href is appended after a slash. Otherwise it is resolved as a URI,
        // so href x against a base ending in /a/b gives /a/x.
        return new Request(fromCatalog ? base + "/" + href : URI.create(base).resolve(href).toString());
    }
}
