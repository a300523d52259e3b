/*
 * Returns ApplicationInfoFlags built from 0L, so no optional flags are set on the query that uses
 * them.
 */
package app.common;

import android.content.pm.PackageManager;

/**
 * Utilities for application info flags
 */
public final class ApplicationInfoFlagsUtils {

    public static PackageManager.ApplicationInfoFlags appInfoFlagsAll() {
        return PackageManager.ApplicationInfoFlags.of(0L);
    }
}
