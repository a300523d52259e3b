/*
 * Recomputes the view's padding from the current bar insets every time insets are dispatched. The
 * initial padding and margin are ignored. The insets are returned unconsumed, so child views and
 * other listeners still receive them.
 */
package app.photos

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.common.DimenUtils
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the photo list so its content clears the system bars and the add-photo button.
 */
class InsetsPaddingListener(val fragment: JobPhotosFragment) :
    (View, WindowInsetsCompat, Rect, Rect) -> WindowInsetsCompat {
    override fun invoke(
        view: View,
        insets: WindowInsetsCompat,
        initialPadding: Rect,
        initialMargin: Rect,
    ): WindowInsetsCompat {
        // system bar insets (type mask 7)
        val barInsets = insets.getInsets(7)
        with(view) {
            // The top gets only the fixed 8dp with no bar inset. Example: a 48px bottom bar and a
            // 112px button with 16px top and bottom margins give a bottom padding of 192px.
            // measuredHeight is 0 until the button has been measured.
            setPadding(
                barInsets.left + DimenUtils.dpToPxRounded(8),
                DimenUtils.dpToPxRounded(8),
                barInsets.right + DimenUtils.dpToPxRounded(8),
                barInsets.bottom + fragment.binding.addPhoto.measuredHeight
                        + ((fragment.binding.addPhoto.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                        + ((fragment.binding.addPhoto.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            )
        }
        return insets
    }
}
