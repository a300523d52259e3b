/*
 * Lazy factory that returns the InstructionsApi service from ServiceContainer.getService.
 */
package app.injection2

import app.network.InstructionsApi

class PaymentServiceProvider : () -> Any {
    override fun invoke(): Any {
        return ServiceContainer.getService(InstructionsApi::class)
    }
}
