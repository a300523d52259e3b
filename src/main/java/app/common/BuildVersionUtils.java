/*
 * Each check compares the running device's SDK level with one platform level, from API 28 to 31,
 * and is true on that level and on every later one.
 */
package app.common;

import android.os.Build;

/**
 * Utilities for build versions
 */
public final class BuildVersionUtils {

    public static final boolean isApi28OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static final boolean isApi29OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static final boolean isApi30OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * True on API level 31 and later.
     */
    public static final boolean isApi31OrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }
}
