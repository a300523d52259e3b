/*
 * Runs a fragment-specific action chosen by kind, casting source to the fragment type that kind
 * expects. Kind 0 forwards a click to the chat view model. Kind 1 returns a view model factory
 * backed by a JobBookingDispatcher of kind 1. Any other kind hands the payment transaction params
 * back under the fragment's result key and then closes the screen.
 */
package app.chat.messages;

import androidx.fragment.app.FragmentKt;

import com.telsaria.taxi.mobile.driver.db.data.ContinuePaymentTransactionParams;

import app.acceptjob.AcceptJobSimpleFragment;

import app.common.FragmentUtilsKt;
import app.common.ProviderViewModelFactory;

import app.ui.list.BaseLayoutFragment;

import kotlin.jvm.functions.Function0;

import payments.PaymentInitiationFragment;

import kotlin.reflect.KProperty;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.Unit;

public final class PaymentActionSupplier implements Function0 {
    public final int kind;
    public final BaseLayoutFragment source;

    public PaymentActionSupplier(BaseLayoutFragment source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int currentKind = this.kind;
        BaseLayoutFragment fragment = source;
        // A kind paired with the wrong fragment type fails with ClassCastException on the cast in
        // its branch.
        switch (currentKind) {
            case 0:
                {
                    ChatFragment chatFragment = (ChatFragment)fragment;
                    KProperty<Object>[] bindingProperties = ChatFragment.bindingProperties2;
                    chatFragment.getViewModel().handleClick();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    AcceptJobSimpleFragment simpleFragment = (AcceptJobSimpleFragment)fragment;
                    AcceptJobSimpleFragment.Companion companion = AcceptJobSimpleFragment.Companion;
                    JobBookingDispatcher dispatcher = new JobBookingDispatcher(simpleFragment, 1);
                    return new ProviderViewModelFactory(dispatcher);
                }
            default:
                {
                    Pair[] pairs = new Pair[1];
                    PaymentInitiationFragment initiationFragment = (PaymentInitiationFragment)fragment;
                    PaymentInitiationFragment.Companion companion = PaymentInitiationFragment.companion;
                    // Request key read from the fragment's lazy resultKey; the fragment result
                    // listener registered under this key receives the bundle.
                    String value = (String)initiationFragment.resultKey.getValue();
                    ContinuePaymentTransactionParams transactionParams = (ContinuePaymentTransactionParams)initiationFragment.resourceName.getValue();
                    pairs[0] = new Pair<>("CONTINUE_PAYMENT_TRANSACTION_PARAMS_ARG", transactionParams);
                    // The result is set before closeScreen runs, while the fragment still has the
                    // parent fragment manager that setFragmentResult goes through.
                    FragmentKt.setFragmentResult(initiationFragment, value, BundleKt.bundleOf(pairs));
                    FragmentUtilsKt.getMainActivity(initiationFragment).closeScreen();
                    return Unit.INSTANCE;
                }
        }
    }
}
