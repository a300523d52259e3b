/*
 * Casts the received value to a UUID and stores it as the selected card id.
 */
package payments

import java.util.UUID

class SelectedCardIdSetter(private val fragment: PaymentSavedCardsFragment) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val cardId = p1 as UUID
        fragment.cardsViewModel.selectedCardId.value = cardId
    }
}
