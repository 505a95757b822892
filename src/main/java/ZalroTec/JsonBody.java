/*
 * Builds a nested JSON object from slash-separated paths and serializes it through toString.
 */
package ZalroTec;

import com.google.gson.JsonObject;

/**
 * Writes a JSON body.
 */
public class JsonBody
{
    private final JsonObject root = new JsonObject();

    public void a(final String path, final String value, final JsonType type) {
        // Drops the first six characters, so a path like "/json/a/b" gives the names a and b.
        // Every name but the last selects or creates a nested object.
        final String[] names = Strings.split(path.substring(6), "/");
        JsonObject node = this.root;
        for (int i = 0; i < names.length - 1; ++i) {
            if (!node.has(names[i])) {
                node.add(names[i], new JsonObject());
            }
            node = node.getAsJsonObject(names[i]);
        }
        // The value is stored as a JSON string, and writing the same path again replaces it.
        node.addProperty(names[names.length - 1], value);
    }

    @Override
    public String toString() {
        return this.root.toString();
    }
}
