/*
 * Null-tolerant string helpers: booleans with a default, empty checks, case-insensitive comparison
 * and search, literal split and replace, identifier cleanup, {n} formatting, and turning lists or
 * Hashtable keys into enumerations and String arrays.
 */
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
    public static boolean toBoolean(final String s, final boolean value) {
        // Only "true" or "false", in any case, decide the result; null, "" or anything else
        // returns value, so toBoolean("yes", true) is true.
        return "true".equalsIgnoreCase(s) || (!"false".equalsIgnoreCase(s) && value);
    }

    public static boolean isEmpty(final String s) {
        return s == null || s.isEmpty();
    }

    public static String orDefault(final String s, final String value) {
        return Strings.isEmpty(s) ? value : s;
    }

    public static boolean equalsIgnoreCase(final String a, final String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    public static boolean contains(final String s, final String part, final boolean ignoreCase) {
        // Locale.ROOT keeps lowercasing the same whatever the default locale is.
        return s != null && part != null && (ignoreCase ? s.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT)) : s.contains(part));
    }

    public static String[] split(final String s, final String separator) {
        // Pattern.quote makes the separator literal, and limit -1 keeps trailing empty parts, so
        // "a;b;" gives three parts; null gives one empty part.
        return s == null ? new String[] { "" } : s.split(Pattern.quote(separator), -1);
    }

    public static String replace(final String s, final String from, final String to) {
        return s == null ? null : s.replace(from, to);
    }

    public static String toIdentifier(final String s) {
        // Each character that is not a letter, decimal digit or underscore becomes _, so "a-b c"
        // becomes "a_b_c".
        return s == null ? null : s.replaceAll("[^\\p{L}\\p{Nd}_]", "_");
    }

    public static boolean contains(final String[] array, final String s, final boolean ignoreCase) {
        for (int i = 0; array != null && i < array.length; ++i) {
            if (ignoreCase ? Strings.equalsIgnoreCase(array[i], s) : Objects.equals(array[i], s)) {
                return true;
            }
        }
        return false;
    }

    public static String format(final String format, final String[] values) {
        String result = format;
        for (int i = 0; i < values.length; ++i) {
            // Placeholders are replaced in index order, so a value inserted for {0} that contains
            // {1} is itself replaced on the next pass.
            result = Strings.replace(result, "{" + i + "}", values[i]);
        }
        return result;
    }

    public static Enumeration<?> enumerate(final List<?> list) {
        return list == null ? Collections.emptyEnumeration() : Collections.enumeration(list);
    }

    public static Enumeration<?> enumerate(final Hashtable<?, ?> table) {
        // Enumerates the table's keys, not its values.
        return table == null ? Collections.emptyEnumeration() : table.keys();
    }

    public static String[] toArray(final Enumeration<?> items) {
        final ArrayList<String> list = new ArrayList<String>();
        while (items != null && items.hasMoreElements()) {
            // Each element is cast to String, so a non-String element throws ClassCastException.
            list.add((String)items.nextElement());
        }
        return list.toArray(new String[0]);
    }
}
