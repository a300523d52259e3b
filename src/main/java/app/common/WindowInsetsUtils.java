/*
 * Reads only the navigation bar insets from window insets; status bar and keyboard insets are not
 * included.
 */
package app.common;

import android.graphics.Insets;
import android.view.WindowInsets;

/**
 * Utilities for window insets
 */
public final class WindowInsetsUtils {
    public static Insets getInsetsCompat(WindowInsets insets) {
        return insets.getInsets(WindowInsets.Type.navigationBars());
    }
}
