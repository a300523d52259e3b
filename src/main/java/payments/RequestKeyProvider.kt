package payments

import alerts.SystemAlertCallback
import app.main.callbacks.SystemAlertFragment
import app.ui.list.BaseLayoutFragment

// kind 0: request key of a PaymentWebFragment; otherwise a callback for a SystemAlertFragment
class RequestKeyProvider(
    private val fragment: BaseLayoutFragment,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        // REQUEST_KEY must be in the arguments; a missing key throws NullPointerException.
        0 -> {
            (fragment as PaymentWebFragment).requireArguments().getString("REQUEST_KEY")!!
        }

        else -> {
            // Any other kind requires a SystemAlertFragment; another type throws
            // ClassCastException.
            SystemAlertCallback(
                fragment = fragment as SystemAlertFragment
            )
        }
    }
}
