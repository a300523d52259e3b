package app.statusflow

import com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor

import java.util.UUID

/**
 * The coroutine which is run after a successful Sumup payment.
 *
 * @property sumupPaymentUuid uuid handed to the [ChangeStatusInteractor]
 */
internal class SuccessPaymentBySumupCoroutine(private val sumupPaymentUuid: UUID) {
    /**
     * Hands [sumupPaymentUuid] to the [ChangeStatusInteractor].
     */
    suspend operator fun invoke() {
        // The interactor is fetched from the holder on each call, not captured when the coroutine
        // is built.
        val interactor = ChangeStatusInteractorHolder.getInteractor()
        interactor.finishBookingSilently(sumupPaymentUuid)
    }
}
