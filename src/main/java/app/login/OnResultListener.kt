/*
 * A fragment result listener that ignores the key and bundle and starts the owning login
 * fragment's login action.
 */
package app.login

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

public class OnResultListener(public val owner: BaseLoginFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        owner.onLoginClicked()
    }
}
