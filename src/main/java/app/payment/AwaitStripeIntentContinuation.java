/*
 * Keeps the suspended state of PaymentSheetViewModel's awaitStripeIntent so that coroutine can
 * resume: invokeSuspend records the resumed value, flags the label and re-enters the method
 * through the static PaymentSheetViewModel.y.
 */
package app.payment;

import com.stripe.android.paymentsheet.PaymentSheetViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.stripe.android.paymentsheet.PaymentSheetViewModel", f = "PaymentSheetViewModel.kt", l = {719}, m = "awaitStripeIntent")
public final class AwaitStripeIntentContinuation extends ContinuationImpl {

	public int label;
	public Object result;
	public final PaymentSheetViewModel viewModel;

	public AwaitStripeIntentContinuation(PaymentSheetViewModel paymentSheetViewModel, ContinuationImpl continuationImpl) {
		super(continuationImpl);
		this.viewModel = paymentSheetViewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// The top bit tells the re-entered method that this continuation is resuming, so it reuses
		// this object.
		this.label |= Integer.MIN_VALUE;
		return PaymentSheetViewModel.y(this.viewModel, this);
	}
}
