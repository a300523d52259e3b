/*
 * Coroutine body that pushes one set of address values to
 * InputAddressViewModel.formValuesListener, choosing the set by the checked flag. create makes a
 * new instance bound to the same view model and flag, and invoke runs it at once. invokeSuspend
 * does all its work without suspending, and it acts only while viewState holds State.Ready.
 */
package com.stripe.android.paymentsheet.addresselement;

import app.functions.n0_2;
import app.functions.t0_2;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.stripe.android.paymentsheet.addresselement.InputAddressViewModel$clickBillingSameAsShipping$1", f = "InputAddressViewModel.kt", l = {}, m = "invokeSuspend")
public final class ClickBillingSameAsShippingAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final InputAddressViewModel viewModel;
    public final boolean checked;

    public ClickBillingSameAsShippingAction(InputAddressViewModel inputAddressViewModel, boolean z,
                                         kotlin.coroutines.Continuation<? super ClickBillingSameAsShippingAction> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = inputAddressViewModel;
        this.checked = z;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ClickBillingSameAsShippingAction(this.viewModel, this.checked,
                (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast. The new instance starts straight away with Unit as its
        // input.
        return ((ClickBillingSameAsShippingAction) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before any values are sent.
        kotlin.ResultKt.throwOnFailure(obj);
        InputAddressViewModel viewModel = this.viewModel;
        if (((InputAddressViewModel.State) viewModel.viewState.getValue()) instanceof InputAddressViewModel
                .State.Ready) {
            LinkedHashMap addressValues;
            n0_2 callback;
            // When checked, shippingValues are sent. If they are null or there is no listener,
            // nothing is sent at all.
            if (this.checked) {
                addressValues = viewModel.shippingValues;
                if (addressValues != null) {
                    n0_2 callback2 = (viewModel.formValuesListener);
                    if (callback2 != null) {
                        callback2.invoke(new t0_2.b_2.b_3(addressValues));
                    }
                }
            } else {
                // When unchecked, billingValues are sent, with null replaced by an empty map. So
                // whenever a listener exists it receives a map here, unlike the checked branch.
                callback = viewModel.formValuesListener;
                if (callback != null) {
                    Map map = viewModel.billingValues;
                    callback.invoke(new t0_2.b_2.b_3(map == null ? kotlin.collections.EmptyMap.INSTANCE : map));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
