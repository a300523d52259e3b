/*
 * Forwards every insets dispatch to its owner. It stores the insets first so readers of
 * latestWindowInsets see them, applies them, and returns whatever passThroughInsets gives back.
 */
package app.insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class InsetsDispatcher(val owner: BaseInsetsBehavior) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        owner.latestWindowInsets = insets
        owner.applyWindowInsets(insets)
        return owner.passThroughInsets(insets)
    }
}
