package com.stripe.android.paymentsheet.addresselement;

import app.functions.n0_2;
import app.functions.t0_2;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

import wv.g0_2;

@cw.f_2(c = "com.stripe.android.paymentsheet.addresselement.InputAddressViewModel$clickBillingSameAsShipping$1", f = "InputAddressViewModel.kt", l = {}, m = "invokeSuspend")
public final class ClickBillingSameAsShippingAction extends cw.j implements kw.p_2 {
    public final InputAddressViewModel viewModel;
    public final boolean checked;

    public ClickBillingSameAsShippingAction(InputAddressViewModel inputAddressViewModel, boolean z,
                                         aw.e_2<? super ClickBillingSameAsShippingAction> continuation) {
        super(2, (aw.e_2) continuation);
        this.viewModel = inputAddressViewModel;
        this.checked = z;
    }

    @Override
    public final aw.e_2<g0_2> create(Object obj, aw.e_2<?> continuation) {
        return (aw.e_2<g0_2>) (aw.e_2) new ClickBillingSameAsShippingAction(this.viewModel, this.checked,
                (aw.e_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh copy and runs it at once with the unit value.
        return ((ClickBillingSameAsShippingAction) (Object) create((CoroutineScope) obj, (aw.e_2) obj2))
                .invokeSuspend(g0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wv.r_2.b(obj);
        InputAddressViewModel viewModel = this.viewModel;
        // Nothing is reported unless the view state is Ready.
        if (((InputAddressViewModel.State) viewModel.viewState.getValue()) instanceof InputAddressViewModel
                .State.Ready) {
            LinkedHashMap addressValues;
            n0_2 callback;
            // When checked, shipping values are reported; if none exist, no event is sent at all.
            if (this.checked) {
                addressValues = viewModel.shippingValues;
                if (addressValues != null) {
                    n0_2 callback2 = (viewModel.formValuesListener);
                    if (callback2 != null) {
                        callback2.invoke(new t0_2.b_2.b_3(addressValues));
                    }
                }
            } else {
                // When unchecked, an event is always sent if a listener exists, using xv.x_2.c in
                // place of null billing values.
                callback = viewModel.formValuesListener;
                if (callback != null) {
                    Map map = viewModel.billingValues;
                    callback.invoke(new t0_2.b_2.b_3(map == null ? xv.x_2.c : map));
                }
            }
        }
        return g0_2.a;
    }
}
