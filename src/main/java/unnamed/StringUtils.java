/*
 * Small string helpers: join a prefix, a list's toString and a suffix; test for blank text; start
 * a builder.
 */
package unnamed;

import java.util.List;

public final class StringUtils {

    public static String concat(String prefix, List list, String suffix) {
        return new StringBuilder(prefix).append(list).append(suffix).toString();
    }

    /** Null, empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    public static StringBuilder startBuilder(String initial) {
        // Unlike new StringBuilder(initial), a null initial is appended as the text null instead
        // of throwing.
        return new StringBuilder().append(initial);
    }
}
