package app.photos

import android.content.Context
import app.login.LoginStepsFragment
import app.login2.LoginScreenViewModel
import logging.LogMasker

/**
 * kind decides how target is cast: 0 expects JobPhotosFragment, 1 a Context, and any other value a
 * LoginStepsFragment.
 */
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
                // reads the stored payment configuration when none is cached yet
                var configuration = vm.m_2.s
                // The preferences are read only while nothing is cached.
                if (configuration == null) {
                    val preferences = vm.m_2.b_2(context).a
                    val publishableKey = preferences.getString("key_publishable_key", null)
                    // The account id may be null, but without a stored publishable key there is no
                    // configuration.
                    configuration = if (publishableKey != null) {
                        vm.m_2(publishableKey, preferences.getString("key_account_id", null))
                    } else {
                        null
                    }
                    if (configuration == null) {
                        throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
                    }
                    // Once cached, later calls return at once without reading preferences.
                    vm.m_2.s = configuration
                }
                configuration.c
            }
            else -> LoginScreenViewModel((target as LoginStepsFragment).requireContext().packageName)
        }
    }
}
