package app.photos

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.common.DimenUtils
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the placeholder content so it clears the system bars and the add-photo button.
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
        val barInsets = insets.a.f(7)
        with(fragment.getPlaceholderView().contentView) {
            // Example at density 2 with a left inset of 0: left padding is 16px. Bottom padding is
            // the bar inset plus the button's height and both of its vertical margins. The height
            // is 0 before the first measure.
            setPadding(
                barInsets.a + DimenUtils.dpToPxRounded(8),
                DimenUtils.dpToPxRounded(8),
                barInsets.c_4 + DimenUtils.dpToPxRounded(8),
                barInsets.d + fragment.getPhotosBinding().addPhoto.measuredHeight
                        + ((fragment.getPhotosBinding().addPhoto.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                        + ((fragment.getPhotosBinding().addPhoto.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            )
        }
        // The same insets are returned so other listeners still receive them.
        return insets
    }
}
