/*
 * Insets callback that pads the Google map by the insets' left, right and bottom values and leaves
 * the top padding at zero.
 */
package app.bids

import android.graphics.Rect
import android.view.View
import androidx.core.view.WindowInsetsCompat

class MapInsetsListener(map: com.google.android.gms.maps.GoogleMap) : Function4<View, WindowInsetsCompat, Rect, Rect, WindowInsetsCompat> {
    val map: com.google.android.gms.maps.GoogleMap

    init {
        this.map = map
    }

    override fun invoke(
        view: View,
        insets: WindowInsetsCompat,
        initialPadding: Rect,
        initialMargin: Rect,
    ): WindowInsetsCompat {
        val systemBars = insets.getInsets(7)
        map.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
        // The insets are returned unconsumed, so views further down still receive them.
        return insets
    }
}
