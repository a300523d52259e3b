/*
 * A fragment result listener that ignores the key and bundle and asks the owning login fragment to
 * retry.
 */
package app.login

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

public class OnCloseResultListener(public val owner: BaseLoginFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        owner.onRetryRequested()
    }
}
