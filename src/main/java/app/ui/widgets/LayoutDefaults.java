/*
 * Shared layout constants: spacings of 16 and 12, a padding built by j3_2.b from four zeros, and a
 * modifier built by g_2.a with 48 and 48.
 */
package app.ui.widgets;

import app.util2.j3_2;

public final class LayoutDefaults {
    public static final float defaultSpacing = 16;
    public static final float defaultIconSpacing = 12;
    public static final long defaultPadding = j3_2.b(0, 0, 0, 0);
    public static final androidx.compose.ui.d_2 defaultModifier = androidx.compose.foundation.layout.g_2.a(
        androidx.compose.ui.d_2.a_2.c,
        48,
        48
    );
}
