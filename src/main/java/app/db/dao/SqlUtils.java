/*
 * String helpers: concat(uuid, "a", "b") gives "a", then the uuid, then "b", and appendPair(sb, 3,
 * "x", 4, ")") appends "3x4)". A null argument prints as "null".
 */
package app.db.dao;

import java.util.UUID;

public final class SqlUtils {
    public static String concat(UUID uuid, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(uuid);
        sb.append(suffix);
        return sb.toString();
    }

    public static void appendPair(StringBuilder builder, Integer first, String separator, Integer second, String suffix) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(suffix);
    }
}
