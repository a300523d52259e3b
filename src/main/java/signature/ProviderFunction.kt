/*
 * Implements Function0 so it can be passed wherever a no-argument provider is expected. The
 * receiver is cast only inside invoke, so a receiver of the wrong type for its caseId fails with
 * ClassCastException when the provider is called, not when it is built.
 */
package signature

import android.content.ComponentCallbacks
import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager

/**
 * With caseId 0, this returns the parent of a SignatureFragment2. Any other value returns a
 * Vibrator taken from a Context (the app).
 */
class ProviderFunction(val receiver: ComponentCallbacks, val caseId: Int) :
    kotlin.jvm.functions.Function0<Any> {
    override operator fun invoke(): Any {
        when (caseId) {
            0 -> {
                // requireParentFragment throws IllegalStateException if the fragment has no
                // parent.
                return (receiver as SignatureFragment2).requireParentFragment()
            }

            else -> {
                val context: Context = receiver as Context
                val defaultVibrator: Vibrator?
                if (Build.VERSION.SDK_INT >= 31) {
                    // On API 31 and later the vibrator is reached through VibratorManager; older
                    // levels return a Vibrator directly from the "vibrator" service.
                    val systemService = context.getSystemService("vibrator_manager")
                    defaultVibrator = (systemService as VibratorManager).defaultVibrator
                } else {
                    val systemService = context.getSystemService("vibrator")
                    defaultVibrator = systemService as Vibrator
                }
                // A missing service becomes a NullPointerException here instead of a null result.
                return defaultVibrator!!
            }
        }
    }
}
