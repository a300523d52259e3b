/*
 * Keeps the suspended state of PaymentSheetViewModel's initializeWithState: viewModelRef holds a
 * reference across the suspension, and invokeSuspend stores the resumed value, flags the label and
 * re-enters through viewModel.F.
 */
package app.payment;

import com.stripe.android.paymentsheet.PaymentSheetViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.stripe.android.paymentsheet.PaymentSheetViewModel", f = "PaymentSheetViewModel.kt", l = {292}, m = "initializeWithState")
public final class InitializeWithStateContinuation extends ContinuationImpl {

	public PaymentSheetViewModel viewModelRef;
	public int label;
	public Object result;
	public final PaymentSheetViewModel viewModel;

	public InitializeWithStateContinuation(PaymentSheetViewModel paymentSheetViewModel, ContinuationImpl continuationImpl) {
		super(continuationImpl);
		this.viewModel = paymentSheetViewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		// Null replaces the original argument here; the resumed method reads what it saved on this
		// continuation.
		return this.viewModel.F(null, this);
	}
}
