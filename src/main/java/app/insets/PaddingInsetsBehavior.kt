/*
 * Drives the bottom padding or margin frame by frame during keyboard animations, called through
 * adjustImeInsets by the animation callback. The inset is the larger of the keyboard and
 * system-bar bottoms, so the view never sinks below the bars while the keyboard is still small:
 * 120 against 48 gives 120, and 0 against 48 gives 48. Translation and None configurations are
 * left untouched here.
 */
package app.insets

import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import app.ui.inset.InsetConfig
import app.ui.inset.InsetType
import kotlin.math.max

open class PaddingInsetsBehavior(view: View, config: InsetConfig) :
    ImeInsetsBehavior(view, config) {
    final override fun adjustImeInsets(insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottomInset = computeBottomInset(insets)
        when (config.bottom?.type) {
            InsetType.Padding -> {
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop,
                    view.paddingRight,
                    bottomInset + paddingRect.bottom
                )

            }
            InsetType.Margin -> {
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = bottomInset + marginRect.bottom
                view.layoutParams = params
            }
            else -> {}
        }
        return insets
    }

    open fun computeBottomInset(insets: WindowInsetsCompat): Int {
        val imeValue = insets.getInsets(imeType)
        val stableValue = insets.getInsets(insetsType)
        return max(imeValue.bottom, stableValue.bottom)
    }
}
