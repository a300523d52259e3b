/*
 * Applies screen states to the new-card form. It acts only on a Success whose data is a
 * PaymentsNewCardViewModel.UiState; anything else is ignored and Unit returned. From that state it
 * sets the driver name and the save checkbox visibility, picks the confirm button's label and
 * listener, and shows or hides the CVC field.
 */
package payments;

import android.view.View;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

import kotlin.jvm.functions.Function1;

import util.BooleanUtils;

import app.payments.PaymentsNewCardViewModel;

import kotlin.Unit;

public final class PaymentStateObserver implements Function1 {
    public final PaymentNewCardFragment fragment;

    public PaymentStateObserver(PaymentNewCardFragment paymentNewCardFragment) {
        this.fragment = paymentNewCardFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ScreenState screenState = (ScreenState) obj;
        PaymentNewCardFragment.Companion companion = PaymentNewCardFragment.Companion;
        // Error and any other non-Success state become null here and leave the form unchanged.
        ScreenState.Success success = screenState instanceof ScreenState.Success ? (ScreenState.Success) screenState : null;
        if (success != null) {
            Object data = success.data;
            PaymentsNewCardViewModel.UiState newCardUiState = data instanceof PaymentsNewCardViewModel.UiState
                    ? (PaymentsNewCardViewModel.UiState) data
                    : null;
            if (newCardUiState != null) {
                boolean cvcEnabled = newCardUiState.getCvcEnabled();
                PaymentNewCardFragment paymentNewCardFragment = this.fragment;
                paymentNewCardFragment.getBinding().nameTextView.setText(newCardUiState.getDriverName());
                View saveCardContainer = paymentNewCardFragment.getBinding().saveCheckbox;
                boolean saveCardFlag = BooleanUtils.isTrue(newCardUiState.getSaveAfterPaymentVisible());
                // VISIBLE (0) when the flag holds, else INVISIBLE (4), which keeps the checkbox's
                // layout space.
                saveCardContainer.setVisibility(saveCardFlag ? 0 : 4);
                // With payment visible the button gets the pay label and SaveCardClickListener;
                // otherwise it gets the save label and ConfirmPaymentClickListener.
                if (newCardUiState.getPaymentVisible()) {
                    // The pay label is formatted with the balance as its single argument.
                    paymentNewCardFragment.getBinding().confirmButton.setText(paymentNewCardFragment.getString(R.string.payments_pay_button, newCardUiState.getBalance()));
                    paymentNewCardFragment.getBinding().confirmButton.setOnClickListener(new PaymentNewCardFragment.SaveCardClickListener(paymentNewCardFragment));
                } else {
                    paymentNewCardFragment.getBinding().confirmButton.setText(paymentNewCardFragment.getString(R.string.payments_save));
                    paymentNewCardFragment.getBinding().confirmButton.setOnClickListener(new PaymentNewCardFragment.ConfirmPaymentClickListener(paymentNewCardFragment));
                }
                // GONE (8) removes the CVC field from layout when disabled, and hasSecurityNumber
                // stores the same flag on the fragment.
                paymentNewCardFragment.getBinding().cvcEditText.setVisibility(cvcEnabled ? 0 : 8);
                paymentNewCardFragment.hasSecurityNumber = cvcEnabled;
            }
        }
        return Unit.INSTANCE;
    }
}
