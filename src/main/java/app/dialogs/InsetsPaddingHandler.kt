/*
 * Window-insets callback that pads the Google map by the system-bar insets on the left, right and
 * bottom, and sets the top padding to zero.
 */
package app.dialogs

import android.graphics.Rect
import android.view.View
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.maps.GoogleMap

class InsetsPaddingHandler(private val paddingApplier: GoogleMap) : (View, WindowInsetsCompat, Rect, Rect) -> WindowInsetsCompat {
    override fun invoke(view : View, insets : WindowInsetsCompat, initialPadding : Rect, initialMargin : Rect): WindowInsetsCompat {
        // 7 = status bars | navigation bars | caption bar
        val systemBars = insets.getInsets(7)
        val left = systemBars.left
        val right = systemBars.right
        val bottom = systemBars.bottom
        paddingApplier.setPadding(left, 0, right, bottom)

        // The insets are returned unchanged, so later handlers still receive them.
        return insets
    }
}
