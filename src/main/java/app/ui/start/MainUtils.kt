package app.ui.start

import androidx.fragment.app.Fragment

/**
 * Whether the logout screen closes the app when it is done rather than returning to login: the
 * ARG_CLOSE_APP argument the screen is given.
 */
class MainUtils(private val fragment: Fragment) : () -> Boolean {
    override fun invoke(): Boolean = fragment.requireArguments().getBoolean("ARG_CLOSE_APP")
}
