/*
 * Posts Loading, asks the repository to delete the card with the given id, then posts whatever
 * state the repository returns.
 */
package app.payments

import app.repository.PaymentsRepositoryHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.payments.vm.PaymentsViewModel
import java.util.UUID

suspend fun PaymentsViewModel.deleteCard(creditCardId: UUID){
    postState(ScreenState.Loading)
    val state = PaymentsRepositoryHolder.paymentsRepository.deleteCreditCard(creditCardId)
    postState(state)
}
