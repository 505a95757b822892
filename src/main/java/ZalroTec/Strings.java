package ZalroTec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * String helpers, each null-safe.
 */
public class Strings
{
    public static boolean c(final String s, final boolean value) {
        return "true".equalsIgnoreCase(s) || (!"false".equalsIgnoreCase(s) && value);
    }

    public static boolean F(final String s) {
        return s == null || s.isEmpty();
    }

    public static String h(final String s, final String value) {
        return Strings.F(s) ? value : s;
    }

    public static boolean j(final String a, final String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    public static boolean f(final String s, final String part, final boolean ignoreCase) {
        return s != null && part != null && (ignoreCase ? s.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT)) : s.contains(part));
    }

    public static String[] n(final String s, final String separator) {
        return s == null ? new String[] { "" } : s.split(Pattern.quote(separator), -1);
    }

    public static String b(final String s, final String from, final String to) {
        return s == null ? null : s.replace(from, to);
    }

    public static String K(final String s) {
        return s == null ? null : s.replaceAll("[^\\p{L}\\p{Nd}_]", "_");
    }

    public static boolean a(final String[] array, final String s, final boolean ignoreCase) {
        for (int i = 0; array != null && i < array.length; ++i) {
            if (ignoreCase ? Strings.j(array[i], s) : Objects.equals(array[i], s)) {
                return true;
            }
        }
        return false;
    }

    public static String d(final String format, final String[] values) {
        String result = format;
        for (int i = 0; i < values.length; ++i) {
            result = Strings.b(result, "{" + i + "}", values[i]);
        }
        return result;
    }

    public static Enumeration<?> a(final List<?> list) {
        return list == null ? Collections.emptyEnumeration() : Collections.enumeration(list);
    }

    public static Enumeration<?> a(final Hashtable<?, ?> table) {
        return table == null ? Collections.emptyEnumeration() : table.keys();
    }

    public static String[] d(final Enumeration<?> items) {
        final ArrayList<String> list = new ArrayList<String>();
        while (items != null && items.hasMoreElements()) {
            list.add((String)items.nextElement());
        }
        return list.toArray(new String[0]);
    }
}
