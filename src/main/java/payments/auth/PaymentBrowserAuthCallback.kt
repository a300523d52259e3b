/*
 * Activity result callback that ignores the returned result and, once any result arrives, hands
 * its stored contract arguments to the launcher activity's q method.
 */
package payments.auth

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.stripe.android.auth.PaymentBrowserAuthContract
import com.stripe.android.payments.StripeBrowserLauncherActivity

class PaymentBrowserAuthCallback(
    private val activity: StripeBrowserLauncherActivity,
    private val args: PaymentBrowserAuthContract.a_2
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(ignored: ActivityResult) {
        activity.q(args)
    }
}
