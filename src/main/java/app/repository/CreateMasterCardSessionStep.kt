/*
 * Invoked with a PaymentApi receiver, requests a MasterCard session from it.
 */
package app.repository

import app.network.PaymentApi

class CreateMasterCardSessionStep() {
    suspend operator fun PaymentApi.invoke() = getMasterCardSession()
}
