/*
 * Applies the bottom edge from the per-edge maximum of system-bar and navigation-bar insets; for
 * example (0, 24, 0, 0) and (0, 0, 0, 48) combine to (0, 24, 0, 48). The flags value 12 is not
 * read by the base class.
 */
package app.insets

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type
import app.ui.inset.BottomInsetConfig
import app.ui.inset.InsetConfig

class NavBarInsetsBehavior(
    view: View,
    config: InsetConfig
) : BaseInsetsBehavior(view, config, 12) {
    val navType: Int = Type.navigationBars()

    override fun dispatchInsets(insets: WindowInsetsCompat, bottomConfig: BottomInsetConfig) {
        val insetValue = insets.getInsets(insetsType)
        val navValue = insets.getInsets(navType)
        applyInsets(Insets.max(insetValue, navValue), bottomConfig)
    }
}
