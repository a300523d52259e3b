/*
 * Applies colors directly to the window's status and navigation bars and always selects light
 * icons, which are meant for dark backgrounds, whatever the color. When the window is null, every
 * call leaves the bars untouched.
 */
package app.systembars

import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat
import c.x_2

class SystemBarsColorizer(view: View, private val window: Window?) : SystemBarsColorSetter {

    /**
     * Null when no window is given, so appearance changes are skipped.
     */
    private val appearanceController: WindowInsetsControllerCompat? =
        window?.let { WindowInsetsControllerCompat(view, it) }

    override fun setStatusBarColor(
        color: Color,
        transformColorForLightContent: (Color) -> Color
    ) {
        appearanceController?.run {
            isAppearanceLightStatusBars = false
        }

        // toArgb packs the Compose color into the ARGB int that the window expects.
        window?.statusBarColor = color.toArgb()
    }

    override fun setNavigationBarColor(
        color: Color,
        transformColorForLightContent: (Color) -> Color
    ) {
        appearanceController?.run {
            isAppearanceLightNavigationBars = false
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && window != null) {
            x_2.b(window)
        }

        window?.navigationBarColor = color.toArgb()
    }
}
