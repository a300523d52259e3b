package app.ui.list

/**
 * A screen that its host tells when it comes back to the front, when back is pressed on it and
 * when a child step is done. Each call does nothing unless the screen overrides it.
 */
interface ResumeListener {
    fun onResumed() {}

    fun onScreenResumed() {}

    fun onFragmentResumed() {}

    fun onBackPressed() {}

    fun onDone() {}
}
