/*
 * Follows each ;-separated path through a Gson reply tree and hands flattened records for the node
 * found to an sne. A path ending in / yields one record per array element or object member; any
 * other path yields one record for the node itself. Each record is a cde of dotted-key and string
 * pairs wrapped in an xce.
 */
package ZalroTec;

import com.google.gson.JsonElement;
import java.util.Map;

/**
 * Hands the items found at its paths (a ;-list from /json) in a JSON reply to an sne.
 */
public class ReplyHandler
{
    private final sne target;
    private final String paths;

    public ReplyHandler(final sne target, final String paths) {
        this.target = target;
        this.paths = paths;
    }

    public void handle(final JsonElement reply) throws yce {
        for (final String path : Strings.split(this.paths, ";")) {
            JsonElement node = reply;
            String name = "";
            // substring(5) drops a five-character prefix such as "/json". Empty parts from doubled
            // or trailing slashes are skipped, and a missing member or a non-object node leaves
            // node null.
            for (final String part : path.substring(5).split("/")) {
                if (!part.isEmpty()) {
                    node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(part) : null;
                    // The last name walked becomes the key prefix when the node itself is handed
                    // over.
                    name = part;
                }
            }
            // A path that reaches nothing yields no record and raises no error.
            if (node == null) {
                continue;
            }
            if (!path.endsWith("/")) {
                this.give(name, node);
            }
            else if (node.isJsonArray()) {
                for (final JsonElement child : node.getAsJsonArray()) {
                    // Array elements get no prefix, so their object members keep their bare names.
                    this.give("", child);
                }
            }
            else if (node.isJsonObject()) {
                for (final Map.Entry<String, JsonElement> child : node.getAsJsonObject().entrySet()) {
                    this.give(child.getKey(), child.getValue());
                }
            }
        }
    }

    private void give(final String name, final JsonElement node) throws yce {
        final cde values = new cde();
        ReplyHandler.flatten(values, name, node);
        this.target.a(new xce(values));
    }

    private static void flatten(final cde values, final String key, final JsonElement node) {
        // Primitives add key and string, arrays repeat the same key once per element, objects
        // extend the key with .member, and JSON null adds nothing. For example, name a with
        // {"b":[1,2]} calls add with a.b and 1, then a.b and 2.
        if (node.isJsonPrimitive()) {
            values.add(key, node.getAsString());
        }
        else if (node.isJsonArray()) {
            for (final JsonElement child : node.getAsJsonArray()) {
                ReplyHandler.flatten(values, key, child);
            }
        }
        else if (node.isJsonObject()) {
            for (final Map.Entry<String, JsonElement> child : node.getAsJsonObject().entrySet()) {
                ReplyHandler.flatten(values, key.isEmpty() ? child.getKey() : key + "." + child.getKey(), child.getValue());
            }
        }
    }
}
