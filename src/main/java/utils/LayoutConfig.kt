package utils

import android.text.TextUtils
import android.view.View
import app.common.isPortrait
import providers.ComponentHolder
import java.util.Locale

/**
 * Which main-screen layout is showing: phones (smallest width under 600 dp) use the compact one;
 * in portrait no side panel covers the map, so it fills the screen.
 */
object LayoutConfig {

    fun isCompactLayout(): Boolean =
        ComponentHolder.getContext().resources.configuration.smallestScreenWidthDp < 600

    fun isFullscreenMap(): Boolean = isPortrait

    fun isRtl(): Boolean =
        TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
}
