/*
 * Lists saved cards and lets the driver pay with the selected one or switch to entering a new
 * card. The payment mode comes from the arguments and the card list from this fragment's own view
 * model state. Payment actions go to the payments view model shared with the parent container. The
 * adapter is made once per fragment and reattached to the recycler view each time the view is
 * created. The state observer and the delete-card result listener are tied to the view lifecycle.
 */
package payments

import androidx.lifecycle.ViewModelProvider
import app.acceptjob.DeclineButtonClickOrViewModel
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.ui.list.BaseLayoutFragment
import app.ui.list.DebouncedClickListener
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.ui.cards.CreditCardAdapter
import app.signup.PaymentStateUpdater
import com.telsaria.taxi.mobile.driver.databinding.FragmentPaymentSavedCardsBinding
import com.telsaria.taxi.mobile.driver.ui.payments.vm.PaymentsViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.shake
import app.payments.paySavedCard
import app.payments.PaymentsSavedCardsViewModel
import ui.pritelor.DialogActionHandler
import app.util.orFalse

/**
 * A fragment showing available saved cards
 */
class PaymentSavedCardsFragment : BaseLayoutFragment() {
    companion object {
        private const val DELETE_CARD_REQUEST_KEY = "DELETE_CARD_REQUEST_KEY"
    }

    val binding: FragmentPaymentSavedCardsBinding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentPaymentSavedCardsBinding::class.java)::bind,
    )

    /**
     * Read lazily on the first click and put under this key by PaymentsStateObserver for
     * CreditCardsList. The cast throws if the argument is missing.
     */
    val selectedCard by lazy { requireArguments().getSerializable("ARG_PAYMENT_MODE") as PaymentMode }

    // the payments view model is shared with the parent payments container
    val paymentsViewModel by viewModels<PaymentsViewModel>({ requireParentFragment() })

    val cardsViewModel by viewModels<PaymentsSavedCardsViewModel>(
        factoryProducer = AdapterProvider(this) as () -> ViewModelProvider.Factory,
    )

    /**
     * Built with the fragment rather than the view, so the same adapter instance and whatever it
     * holds is reused when the view is recreated.
     */
    val cardsAdapter: CreditCardAdapter =
        CreditCardAdapter(SelectedCardIdSetter(this), DialogActionHandler(this, 1), DeclineButtonClickOrViewModel(this, 1))

    override fun getLayoutResId(): Int = R.layout.fragment__payment_saved_cards

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.payWithAnotherCardButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                paymentsViewModel.startNewCard(selectedCard)
            }
        })

        binding.payButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                // Nothing happens when no card is selected. Inside run, this is the selected card
                // id.
                cardsAdapter.selectedCardId?.run {
                    val focusedField = cardsAdapter.focusedField
                    // Payment is held back only when all three hold: editing is on, the security
                    // number is incomplete, and the focused field is visible. A null focused field
                    // makes orFalse give false, so payment goes ahead.
                    if (cardsAdapter.editingEnabled &&
                        !cardsAdapter.securityNumberComplete &&
                        focusedField?.isVisible.orFalse()
                    ) {
                        focusedField?.shake()
                        focusedField?.requestFocus()
                    } else {
                        // Copied into a named local so the launched block refers to the card id
                        // explicitly.
                        val cardId = this
                        paymentsViewModel.launch {
                            // The security number is sent as it stands in the adapter, even when
                            // editing is off.
                            paymentsViewModel.paySavedCard(cardId, cardsAdapter.securityNumber)
                        }
                    }
                }
            }
        })

        binding.cardsRecyclerView.adapter = cardsAdapter
        cardsViewModel.state.observe(viewLifecycleOwner, PaymentStateUpdater(this, 1))

        // The listener sits on the activity's fragment manager, so the delete result must be set
        // there under DELETE_CARD_REQUEST_KEY. viewLifecycleOwner removes it when the view is
        // destroyed. With no activity, no listener is registered.
        activity?.supportFragmentManager?.setFragmentResultListener(
            DELETE_CARD_REQUEST_KEY,
            viewLifecycleOwner,
            DeleteCardResultListener(this),
        )
    }

}
