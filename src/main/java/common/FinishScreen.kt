package common

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

/**
 * Closes this screen: when a request key is given, an empty result is sent under it first, then
 * the screen's entry is popped from the host's back stack.
 */
fun Fragment.finishScreen(requestKey: String?) {
    requestKey?.let { setFragmentResult(it, Bundle()) }
    parentFragmentManager.popBackStack()
}
