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
        // Loading and error states, and Success with any other payload, leave the views unchanged.
        ScreenState screenState = (ScreenState) obj;
        PaymentNewCardFragment.Companion companion = PaymentNewCardFragment.Companion;
        ScreenState.Success success = screenState instanceof ScreenState.Success ? (ScreenState.Success) screenState : null;
        if (success != null) {
            Object data = success.data;
            PaymentsNewCardViewModel.NewCardUiState newCardUiState = data instanceof PaymentsNewCardViewModel.NewCardUiState
                    ? (PaymentsNewCardViewModel.NewCardUiState) data
                    : null;
            if (newCardUiState != null) {
                boolean cvcEnabled = newCardUiState.cvcEnabled;
                PaymentNewCardFragment paymentNewCardFragment = this.fragment;
                paymentNewCardFragment.getBinding().driverNameView.setText(newCardUiState.ownerName);
                View saveCardContainer = paymentNewCardFragment.getBinding().saveCardContainer;
                boolean saveCardFlag = BooleanUtils.isTrue(newCardUiState.saveCardVisible);
                saveCardContainer.setVisibility(saveCardFlag ? 4 : 0);
                // The click listener is replaced on every update, so only the handler for the
                // current mode stays attached.
                if (newCardUiState.payButtonVisible) {
                    // The pay label is formatted with payButtonBalance as its single argument.
                    paymentNewCardFragment.getBinding().payButton.setText(paymentNewCardFragment.getFormattedString(new Object[]{newCardUiState.payButtonBalance}, R.string.payments_pay_button));
                    paymentNewCardFragment.getBinding().payButton.setOnClickListener(new PaymentNewCardFragment.SaveCardClickListener(paymentNewCardFragment));
                } else {
                    paymentNewCardFragment.getBinding().payButton.setText(paymentNewCardFragment.getString(R.string.payments_save));
                    paymentNewCardFragment.getBinding().payButton.setOnClickListener(new PaymentNewCardFragment.ConfirmPaymentClickListener(paymentNewCardFragment));
                }
                // The CVC field is GONE (8) when disabled, not INVISIBLE, so it takes no layout
                // space. hasSecurityNumber mirrors this flag.
                paymentNewCardFragment.getBinding().cvcContainer.setVisibility(cvcEnabled ? 0 : 8);
                paymentNewCardFragment.hasSecurityNumber = cvcEnabled;
            }
        }
        return Unit.INSTANCE;
    }
}
