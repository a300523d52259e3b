/*
 * Runs a new-card form. As the user types, it groups the card number into blocks of four digits,
 * sets the security-number length and the card icon from the detected card type, and moves focus
 * from month to year to security number to holder name as each field fills. The nested click
 * listeners build a CreditCard from the fields and validate it. If it is valid, they pass it to
 * the payments view model shared with the parent fragment, either to pay with a save flag or to
 * confirm a payment.
 */
package payments

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import app.ui.list.BaseLayoutFragment
import app.ui.list.DebouncedClickListener
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.payments.confirmPayment
import app.payments.PaymentsNewCardViewModel
import com.telsaria.taxi.mobile.driver.databinding.FragmentPaymentNewCardBinding
import com.telsaria.taxi.mobile.driver.db.data.CreditCard
import com.telsaria.taxi.mobile.driver.db.data.enums.CreditCardNumberType
import com.telsaria.taxi.mobile.driver.ui.payments.vm.PaymentsViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.CreditCardDetector
import app.common.ProviderViewModelFactory
import app.common.setWindowFocus
import app.common.shake
import logging.LogMasker

class PaymentNewCardFragment: BaseLayoutFragment() {

    val binding: FragmentPaymentNewCardBinding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentPaymentNewCardBinding::class.java)::bind
    )

    /**
     * Scoped to the parent fragment, so this form and its parent share one PaymentsViewModel;
     * requireParentFragment throws if this fragment is not nested.
     */
    private val paymentsViewModel by viewModels<PaymentsViewModel>(ownerProducer = { requireParentFragment() })

    /** The mode the payments screen opened this form in (ARG_PAYMENT_MODE). */
    @JvmField
    val lazyHolder = lazy { requireArguments().getSerializable("ARG_PAYMENT_MODE") as PaymentMode }

    /**
     * The factory reads the payment mode through lazyHolder, so the arguments must carry
     * ARG_PAYMENT_MODE before this view model is first used.
     */
    private val cardsViewModel by viewModels<PaymentsNewCardViewModel>(factoryProducer = { ProviderViewModelFactory { PaymentsNewCardViewModel(lazyHolder.value) } })

    /**
     * When false, the focus chain skips the security-number field, the built card gets a null
     * security number and validation does not check it.
     */
    @JvmField
    var hasSecurityNumber: Boolean = true

    /**
     * Starts null, so the first change to the number always applies a length filter and an icon.
     */
    private var cardType: CreditCardNumberType? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment__payment_new_card
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.cardNumberEditText.doAfterTextChanged {
            if (it != null) {
                // Drops a trailing space at a group boundary: backspacing "1234 5" leaves "1234 "
                // (length 5), which becomes "1234".
                if (it.isNotEmpty() && it.length % 5 == 0 && it[it.length - 1] == ' ') {
                    it.delete(it.length - 1, it.length)
                }

                // A fifth digit in a group is moved behind a new space: "12345" becomes "1234 5",
                // and "1234 56789" becomes "1234 5678 9". The edit fires this watcher again, but
                // the new length is no longer a multiple of five.
                if (it.isNotEmpty() && it.length % 5 == 0) {
                    val c = it[it.length - 1]
                    if (Character.isDigit(c) && TextUtils.split(it.toString(), " ").size <= 4) {
                        it.insert(it.length - 1, " ")
                    }
                }

                val newCardType = CreditCardDetector.detectCardType(it.toString())
                // The filter and icon are replaced only when the detected type changes, not on
                // every keystroke.
                if (newCardType != cardType) {
                    cardType = newCardType

                    // change length of security number, some providers use 3 digits while others use 4 digits
                    binding.cvcEditText.filters = arrayOf(InputFilter.LengthFilter(newCardType.getSecurityNumberLength()))
                    binding.cardImageView.setImageResource(CreditCardDetector.getCardIcon(newCardType))
                }
            }
        }

        binding.monthEditText.doAfterTextChanged {
            if (it != null && it.length == 2) {
                binding.yearEditText.requestFocus()
                binding.yearEditText.setWindowFocus(0)
            }
        }

        // Year is the last date field, so focus goes on to the security number, or straight to the
        // holder name when no security number is asked for.
        binding.yearEditText.doAfterTextChanged {
            if (it != null && it.length == 2) {
                if (hasSecurityNumber) {
                    binding.cvcEditText.requestFocus()
                    binding.cvcEditText.setWindowFocus(0)
                } else {
                    binding.cardHolderEditText.requestFocus()
                    binding.cardHolderEditText.setWindowFocus(0)
                }
            }
        }

        binding.cvcEditText.doAfterTextChanged {
            // the first length filter defines how many digits the security number has
            val securityNumberLength = binding.cvcEditText.filters
                .firstNotNullOfOrNull { filter -> filter as? InputFilter.LengthFilter }
                ?.max ?: CreditCardNumberType.DEFAULT.getSecurityNumberLength()
            // Without a LengthFilter, which is the case before the card number has been edited,
            // the default type's length decides when focus moves on.
            if (it != null && it.length == securityNumberLength) {
                binding.cardHolderEditText.requestFocus()
                binding.cardHolderEditText.setWindowFocus(0)
            }
        }

        binding.cardHolderEditText.setOnEditorActionListener(EditorActionHandler(this))

        binding.saveCheckbox.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // The state set here is the value SaveCardClickListener later sends as the
                // remember flag.
                binding.saveCheckbox.isChecked = binding.saveCheckbox.isChecked.not()

                LogMasker.logPlain("Checkbox click: new state = ${binding.saveCheckbox.isChecked}")
            }
        })

        // observe state from cards' view model
        cardsViewModel.state.observe(viewLifecycleOwner, PaymentStateObserver(this)::invoke)
    }

    /**
     * Builds and validates the card, then asks the shared view model to pay with it, passing
     * whether the save box is checked.
     */
    class SaveCardClickListener(private val fragment: PaymentNewCardFragment) : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            fragment.buildCreditCard().apply {
                if (fragment.validateCard(this)) {
                    val remember = fragment.binding.saveCheckbox.isChecked

                    fragment.paymentsViewModel.payNewCard(this, remember)
                }
            }
        }
    }

    /**
     * Uses the same build-and-validate step, but launches confirmPayment on the shared view model
     * instead.
     */
    class ConfirmPaymentClickListener(private val fragment: PaymentNewCardFragment) : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            fragment.buildCreditCard().apply {
                if (fragment.validateCard(this)) {
                    fragment.paymentsViewModel.launch { fragment.paymentsViewModel.confirmPayment(this@apply) }
                }
            }
        }
    }

    companion object {
        /**
         * Strips the formatter's spaces, so "1234 5678 9" is stored as "123456789"; the security
         * number is null when the form has none.
         */
        private fun PaymentNewCardFragment.buildCreditCard() = CreditCard(
            holderName = binding.cardHolderEditText.text.toString(),
            number = binding.cardNumberEditText.text.toString().replace(" ", ""), // remove spaces
            expiryMonth = binding.monthEditText.text.toString(),
            expiryYear = binding.yearEditText.text.toString(),
            securityNumber = if (hasSecurityNumber) binding.cvcEditText.text.toString() else null
        )

        // checks credit card there are no empty fields or incorrect data before submitting it to payments.
        // if the card is not valid view will shake and first erroneous field will get focus
        private fun PaymentNewCardFragment.validateCard(card: CreditCard): Boolean {
            // Checks run in the order number, holder name, security number, month, year and stop
            // at the first failure, so with a bad number and a bad month only the number field
            // shakes and takes focus.
            when {
                card.isValidNumber().not() -> {
                    binding.cardNumberEditText.shake()
                    binding.cardNumberEditText.requestFocus()
                    return false
                }

                card.isValidHolderName().not() -> {
                    binding.cardHolderEditText.shake()
                    binding.cardHolderEditText.requestFocus()
                    return false
                }

                hasSecurityNumber && card.isValidSecurityNumber().not() -> {
                    binding.cvcEditText.shake()
                    binding.cvcEditText.requestFocus()
                    return false
                }

                card.isValidMonth().not() -> {
                    binding.monthEditText.shake()
                    binding.monthEditText.requestFocus()
                    return false
                }

                card.isValidYear().not() -> {
                    binding.yearEditText.shake()
                    binding.yearEditText.requestFocus()
                    return false
                }
            }

            return true
        }
    }
}
