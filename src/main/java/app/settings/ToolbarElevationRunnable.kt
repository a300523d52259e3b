package app.settings

import android.view.View
import app.common.DimenUtils

/**
 * Lifts the settings toolbar above the list once the screen has slid in.
 */
class ToolbarElevationRunnable(private val toolbarView: View) : Runnable {
    override fun run() {
        toolbarView.elevation = DimenUtils.dpToPxRounded(4).toFloat()
    }
}
