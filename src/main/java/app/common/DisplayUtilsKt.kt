/*
 * Measures the usable screen size in pixels, using window metrics minus system bar insets on API
 * 30 and up and the display's own size below that.
 */
package app.common

import android.content.Context
import android.graphics.Point
import android.view.WindowInsets
import android.view.WindowManager

fun Context.getScreenSize(): Point {
    val screenSize = Point()
    val windowManager = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    if (BuildVersionUtils.isApi30OrAbove()) {
        with(windowManager.currentWindowMetrics) {
            val insets = windowInsets.getInsetsIgnoringVisibility(
                    WindowInsets.Type.systemBars())
            // Example: bounds of 1080x2400 with an 80 px status bar and a 120 px navigation bar
            // give 1080x2200.
            screenSize.set(bounds.width() - insets.left - insets.right,
                    bounds.height() - insets.bottom - insets.top)
        }
    } else {
        windowManager.defaultDisplay.getSize(screenSize)
    }
    return screenSize
}
