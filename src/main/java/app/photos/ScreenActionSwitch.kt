/*
 * Runs one of three actions chosen by kind. Kind 0 sends back navigation for the job photos
 * screen. Kind 1 reads the stored payment publishable key through a context. Any other kind
 * creates a login screen view model from the app's package name. The target must match the type
 * that kind casts to.
 */
package app.photos

import android.content.Context
import com.stripe.android.PaymentConfiguration
import app.login.LoginStepsFragment
import app.login2.LoginScreenViewModel
import logging.LogMasker

class ScreenActionSwitch(val target: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                (target as JobPhotosFragment).run {
                    LogMasker.info("Toolbar back button clicked")
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                Unit
            }
            1 -> {
                val context = target as Context
                // The stored payment configuration, cached once read; without a stored
                // publishable key PaymentConfiguration throws (not initialized).
                PaymentConfiguration.getInstance(context).publishableKey
            }
            else -> LoginScreenViewModel((target as LoginStepsFragment).requireContext().packageName)
        }
    }
}
