/*
 * Returns the message followed by the UUID's standard 36-character text; a null message throws
 * NullPointerException.
 */
package app.core;

import java.util.UUID;

public final class UuidStrings {

    public static String appendUuid(final UUID uuid, final String message) {
        final StringBuilder sb = new StringBuilder(message);
        sb.append(uuid);
        return sb.toString();

    }

}
