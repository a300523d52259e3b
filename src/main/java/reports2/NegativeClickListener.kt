package reports2

import android.view.View
import app.ui.list.DebouncedClickListener

/** Negative button of the download reports dialog: closes it without downloading. */
class NegativeClickListener(private val fragment: DownloadReportsFragment) : DebouncedClickListener() {
    override fun onDebouncedClick(view: View?) {
        fragment.dismissDialog()
    }
}
