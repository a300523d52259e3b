/*
 * Keeps the suspended state of PaymentSheetViewModel's handlePaymentSheetStateLoaded: the fields
 * hold the payment state and a view model reference across its suspension points, and
 * invokeSuspend stores the resumed value, flags the label and re-enters through viewModel.D.
 */
package app.payment;

import com.stripe.android.paymentsheet.PaymentSheetViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.stripe.android.paymentsheet.PaymentSheetViewModel", f = "PaymentSheetViewModel.kt", l = {274, 287}, m = "handlePaymentSheetStateLoaded")
public final class HandlePaymentSheetStateContinuation extends ContinuationImpl {

	public tt.b0_2 paymentState;
	public int label;
	public Object result;
	public final PaymentSheetViewModel viewModel;
	public PaymentSheetViewModel viewModelRef;

	public HandlePaymentSheetStateContinuation(PaymentSheetViewModel paymentSheetViewModel, ContinuationImpl continuationImpl) {
		super(continuationImpl);
		this.viewModel = paymentSheetViewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		// The first argument is null on resume; the saved state is read from paymentState on this
		// object.
		return this.viewModel.D(null, this);
	}
}
