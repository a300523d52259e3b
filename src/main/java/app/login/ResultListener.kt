/*
 * Forwards every fragment result to the host's login handler, whatever its key or bundle.
 */
package app.login

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

internal class ResultListener(private val host: BaseLoginFragment) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        host.onLoginClicked()
    }

}
