/*
 * Forwards a scope and a boolean flag unchanged to the payment handler's setFlag method.
 */
package app.driver.ui

import app.payment.PaymentHandler
import core.AppScope
import kotlin.jvm.functions.Function2

class ConfirmFlagInvoker(private val handler: PaymentHandler) :
    Function2<AppScope, Boolean, Unit> {
    override fun invoke(p0: AppScope, p1: Boolean) {
        return handler.setFlag(p0, p1)
    }
}
