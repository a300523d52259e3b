package settings

import androidx.fragment.app.Fragment

/**
 * A settings screen for the server connection; subclasses create its view model.
 */
abstract class ConnectionSettingsFragment : Fragment() {
    abstract fun createViewModel(): Any
}
