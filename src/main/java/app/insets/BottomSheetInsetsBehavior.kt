/*
 * Subtracts the current height of the view named in config.bottom from the bottom inset before
 * applying it, clamped at zero: a 300 px inset with a 120 px view gives 180, and with a 350 px
 * view gives 0.
 */
package app.insets

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import app.ui.inset.BottomInsetConfig
import app.ui.inset.InsetConfig

class BottomSheetInsetsBehavior(view: View, config: InsetConfig) : PaddingInsetsBehavior(view, config) {

    override fun applyInsets(insets: Insets, bottomConfig: BottomInsetConfig) {
        // While a keyboard animation runs, only adjustImeInsets moves the view.
        if (animatingType != -1) return
        val viewHeight = config.bottom?.view?.let {
            it.height
        } ?: 0

        val newInsets = Insets.of(
            insets.left, insets.top,
            insets.right, (insets.bottom - viewHeight).let { if (it<0) 0 else it }
        )
        super.applyInsets(newInsets, bottomConfig)
    }

    override fun computeBottomInset(insets: WindowInsetsCompat): Int {
        val bInsets = super.computeBottomInset(insets)
        val viewHeight = config.bottom?.view?.let {
            it.height
        } ?: 0

        return (bInsets - viewHeight).let { if (it<0) 0 else it }
    }
}
