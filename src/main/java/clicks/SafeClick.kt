package clicks

import android.view.View
import app.ui.list.DebouncedClickListener

/** Runs [action] on a click, passing on only clicks at least DebouncedClickListener.MIN_INTERVAL_MS apart. */
fun View.setSafeOnClickListener(action: () -> Any?) {
    setOnClickListener(object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View) {
            action()
        }
    })
}
