/*
 * Function object that asks the given view to redo its layout when invoked.
 */
package app.ui.helpers

import android.view.View

class RequestLayoutAction : (View) -> Unit {
    override fun invoke(view: View) {
        view.requestLayout()
    }
}
