/*
 * Lazy factory that returns the PaymentApi service from ServiceContainer.getService.
 */
package app.injection2

import app.network.PaymentApi

class ReportServiceProvider : () -> Any  {
    override fun invoke(): Any {
        return ServiceContainer.getService(PaymentApi::class)
    }
}
