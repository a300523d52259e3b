package app.common

import android.view.View

/** A click action: gets the clicked view. */
typealias ViewFunction = (View) -> Unit

internal class ViewClickListener(
    private val actionIn: ViewFunction?
) : View.OnClickListener {

    /**
     * A null action makes the click a no-op; the clicked view is expected non-null.
     */
    override fun onClick(v: View?) {
        actionIn?.invoke(v!!)
    }
}
