/*
 * Keeps the suspended state of PaymentSheetViewModel's loadPaymentSheetState across its suspension
 * points: sheetViewModel is saved between steps, and invokeSuspend stores the resumed value, flags
 * the label and re-enters through the static PaymentSheetViewModel.z.
 */
package app.payment;

import com.stripe.android.paymentsheet.PaymentSheetViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.stripe.android.paymentsheet.PaymentSheetViewModel", f = "PaymentSheetViewModel.kt", l = {251, 263}, m = "loadPaymentSheetState")
public final class LoadPaymentSheetStateContinuation extends ContinuationImpl {

	public PaymentSheetViewModel sheetViewModel;
	public int label;
	public Object result;
	public final PaymentSheetViewModel owner;

	public LoadPaymentSheetStateContinuation(PaymentSheetViewModel paymentSheetViewModel, ContinuationImpl continuationImpl) {
		super(continuationImpl);
		this.owner = paymentSheetViewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		// Returns whatever the re-entered method returns, including its suspension marker.
		return PaymentSheetViewModel.z(this.owner, this);
	}
}
