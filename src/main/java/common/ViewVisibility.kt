package common

import android.view.View

/** Sets the view's visibility: View.VISIBLE (0), INVISIBLE (4) or GONE (8). */
fun View.applyVisibility(visibility: Int) {
    this.visibility = visibility
}
