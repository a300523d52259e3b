/*
 * Returns PackageInfoFlags built from 0L, so no optional package info flags are set.
 */
package app.common;

import android.content.pm.PackageManager;

/**
 * Utilities for package info flags
 */
public final class PackageInfoFlagsUtils {

    public static PackageManager.PackageInfoFlags packageInfoFlagsAll() {
        return PackageManager.PackageInfoFlags.of(0L);
    }
}
