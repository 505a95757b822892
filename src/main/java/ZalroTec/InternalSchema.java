/*
 * Reads an XML resource from the classpath and turns each attr element into an lne built through
 * lne.a. Each field gets two values from the connection, the table, and the element's name, type,
 * key, readonly, desc and other:xPath. Every other other:* attribute is added as an extra name and
 * value pair. A missing resource adds nothing, and any failure becomes a yce. The second a()
 * stores the list as a definition's columns.
 */
package ZalroTec;

import java.io.InputStream;
import java.util.ArrayList;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * Adds the columns of a table's internal schema file, and sets a definition's columns.
 */
public class InternalSchema
{
    public static void a(final String table, final String file, final ArrayList<lne> fields, final oqb connection) throws yce {
        try (final InputStream in = InternalSchema.class.getResourceAsStream(file)) {
            // getResourceAsStream gives null for an absent resource, which is treated as having no
            // internal schema rather than as an error.
            if (in == null) {
                return;
            }
            // getElementsByTagName matches attr elements at any depth, in document order.
            final NodeList attrs = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("attr");
            for (int i = 0; i < attrs.getLength(); ++i) {
                final Element attr = (Element)attrs.item(i);
                final lne.a builder = new lne.a();
                builder.b(connection.a());
                builder.a(connection.b());
                builder.c(table);
                builder.d(attr.getAttribute("name"));
                // A default DocumentBuilderFactory is not namespace-aware, so prefixed names like
                // xs:type are looked up exactly as written.
                builder.e(attr.getAttribute("xs:type"));
                // getAttribute returns "" for an absent attribute, and toBoolean maps that to the
                // default false.
                builder.a(Strings.toBoolean(attr.getAttribute("key"), false));
                builder.b(Strings.toBoolean(attr.getAttribute("readonly"), false));
                builder.i(attr.getAttribute("desc"));
                builder.f(attr.getAttribute("other:xPath"));
                final NamedNodeMap all = attr.getAttributes();
                for (int j = 0; j < all.getLength(); ++j) {
                    final String name = all.item(j).getNodeName();
                    // other:xPath was already set above, so it is kept out of the extra pairs.
                    if (name.startsWith("other:") && !name.equals("other:xPath")) {
                        builder.a(name, all.item(j).getNodeValue());
                    }
                }
                fields.add(builder.a());
            }
        }
        catch (final Exception ex) {
            throw new yce("Cannot read " + file, ex);
        }
    }

    public static void a(final ArrayList<lne> fields, final xce definition) {
        // The list is assigned, not copied, so later changes to fields show in the definition.
        definition.columns = fields;
    }
}
