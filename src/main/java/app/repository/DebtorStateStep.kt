/*
 * Invoked with a DriverStateApi receiver, calls syncDebtorState and returns its result.
 */
package app.repository

import app.network.DriverStateApi

class DebtorStateStep() {
    suspend operator fun DriverStateApi.invoke() = syncDebtorState()
}
