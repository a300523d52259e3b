package app.common

import androidx.fragment.app.Fragment
import com.telsaria.taxi.mobile.driver.ui.MainActivity

/**
 * The host activity's screen navigation as a screen asks for it: navigator().back().
 */
class ScreenNavigator(private val activity: MainActivity) {

    /** Pops the top screen, or finishes the activity when none is left. */
    fun back() = activity.handleBackNavigation()
}

fun Fragment.navigator() = ScreenNavigator(requireActivity() as MainActivity)
