package ui.challenge

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.stripe.android.stripe3ds2.views.ChallengeProgressFragment

/**
 * [FragmentFactory] used to create a [ChallengeProgressFragment] with required constructor
 * parameters. This [FragmentFactory] will delegate all other [Fragment] requests to the `super`
 * [FragmentFactory].
 */
class ChallengeFragmentFactory(
    private val directoryServerName: String,
    private val sdkTransactionId: ku.e0_2,
    private val timeoutMins: Int?,
) : FragmentFactory() {
    override fun instantiate(
        classLoader: ClassLoader,
        className: String,
    ): Fragment = when (className) {
        // Matched by fully qualified class name, so a recreated ChallengeProgressFragment gets
        // these constructor arguments again. Every other class falls back to the default
        // construction.
        ChallengeProgressFragment::class.java.name -> {
            ChallengeProgressFragment(
                directoryServerName,
                sdkTransactionId,
                timeoutMins,
            )
        }
        else -> super.instantiate(classLoader, className)
    }
}
