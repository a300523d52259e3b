/*
 * Adds keyboard handling to the base behavior by installing BottomInsetsAnimationCallback and
 * using animatingType to tell whether a keyboard animation is running. During one,
 * applyWindowInsets strips the keyboard insets so the regular path does not jump ahead, and the
 * callback drives the bottom edge through adjustImeInsets instead.
 */
package app.insets

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type
import app.ui.inset.BottomInsetConfig
import app.ui.inset.InsetConfig

abstract class ImeInsetsBehavior(
    view: View, config: InsetConfig
) : BaseInsetsBehavior(view, config, 4) {
    val imeType = Type.ime()
    /**
     * -1 means no animation is tracked; otherwise this holds the type mask of the animation being
     * followed.
     */
    var animatingType = -1

    init {
        ViewCompat.setWindowInsetsAnimationCallback(
            view, BottomInsetsAnimationCallback(this)
        )
    }

    abstract fun adjustImeInsets(insets: WindowInsetsCompat): WindowInsetsCompat

    final override fun dispatchInsets(insets: WindowInsetsCompat, bottomConfig: BottomInsetConfig) {
        val insetValue = insets.getInsets(insetsType)
        val imeValue = insets.getInsets(imeType)
        // A visible keyboard's insets replace the system-bar ones entirely, for example a bottom
        // of 800 instead of 48.
        val value = if (insets.isVisible(imeType)) imeValue else insetValue
        applyInsets(value, bottomConfig)
    }

    final override fun applyWindowInsets(insets: WindowInsetsCompat) {
        // while the keyboard animates, its insets are hidden from the regular dispatch
        val newInsets = if (animatingType == -1) {
            insets
        } else {
            WindowInsetsCompat.Builder(insets).apply {
                setInsets(imeType, Insets.NONE)
                setVisible(imeType, false)
            }.build()
        }
        super.applyWindowInsets(newInsets)
    }

    final override fun passThroughInsets(insets: WindowInsetsCompat): WindowInsetsCompat {
        return insets
    }
}
