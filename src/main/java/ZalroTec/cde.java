/*
 * Keeps string values under string keys, several per key in the order added, with keys in the
 * order first seen; the a methods read one value, b counts them, c finds keys by wildcard and add
 * appends.
 */
package ZalroTec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;

/**
 * A JSON value flattened to keys (a nested member is name.child), each key with its values in order.
 */
public class cde
{
    private final LinkedHashMap<String, ArrayList<String>> values = new LinkedHashMap<String, ArrayList<String>>();

    public String a(final String key) {
        return this.a(key, 0);
    }

    public String a(final String key, final int i) {
        // An unknown key counts 0, so any index on it gives null, as does an index past the end.
        return i < this.b(key) ? this.values.get(key).get(i) : null;
    }

    public int b(final String key) {
        final ArrayList<String> list = this.values.get(key);
        return list == null ? 0 : list.size();
    }

    public Enumeration<String> c(final String pattern) {
        // Literal text is quoted and each * becomes .*, so the key must match whole: "tags*"
        // matches "tags" and "tagsx" but not "xtags".
        final String regex = "\\Q" + pattern.replace("*", "\\E.*\\Q") + "\\E";
        final ArrayList<String> keys = new ArrayList<String>();
        for (final String key : this.values.keySet()) {
            if (key.matches(regex)) {
                keys.add(key);
            }
        }
        return Collections.enumeration(keys);
    }

    public void add(final String key, final String value) {
        this.values.computeIfAbsent(key, k -> new ArrayList<String>()).add(value);
    }
}
