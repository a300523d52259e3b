package ui.pritelor

import app.payments.PaymentsSavedCardsViewModel
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.db.data.PriteLorEvent
import payments.PaymentSavedCardsFragment
import pritelor.vm.PriteLorDataViewModel

// Creates the view model for the given screen; kind selects which one.
class ArgumentProvider(
    private val target: BaseLayoutFragment,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            // Throws if the dialog has no arguments, or if ARG_RELATE_TO_AREA_EVENT is missing or
            // is not a PriteLorEvent.
            0 -> return PriteLorDataViewModel(event = (target as PriteLorEventDialog).requireArguments().getSerializable("ARG_RELATE_TO_AREA_EVENT") as PriteLorEvent)
            else -> {
                val owner = target as PaymentSavedCardsFragment
                // The selected card is read when the view model is built. Later changes to
                // selectedCard do not reach this instance.
                return PaymentsSavedCardsViewModel(mode = owner.selectedCard)
            }
        }
    }
}
