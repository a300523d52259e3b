/*
 * Stand-in: the view effects of a Stripe SDK sheet state (app.lambda.SwitchContinuation) from a
 * Stripe build newer than the served 20.47.3 (no served Stripe artifact holds them).
 * app.lambda.ViewEffectHandler's Stripe kind hands the financial connections sheet's activity result
 * (stand-in launcher.b_2) on.
 */
package app.lambda

import com.stripe.android.financialconnections.launcher.b_2

sealed class SwitchNextContinuation {
    data class LauncherResult(val result: b_2) : SwitchNextContinuation()
}
