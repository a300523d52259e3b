package settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.channels.Channel

/**
 * A settings screen for the server connection; subclasses create its view model.
 */
abstract class ConnectionSettingsFragment : Fragment() {
    /** Repeats the connection check while the screen's toggle is on. */
    val connectionChecker = ConnectionChecker(lifecycleScope)

    /** The form events the screen hands on, in order. */
    val sink = Channel<Any?>(Channel.UNLIMITED)

    abstract fun createViewModel(): Any
}
