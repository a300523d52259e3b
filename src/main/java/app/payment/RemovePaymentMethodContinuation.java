/*
 * Keeps the suspended state of SavedPaymentMethodMutator's removePaymentMethodInEditScreen: the
 * payment method id and a mutator reference are saved across the suspension, and invokeSuspend
 * stores the resumed value, flags the label and re-enters through owner.b.
 */
package app.payment;

import com.stripe.android.paymentsheet.SavedPaymentMethodMutator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.stripe.android.paymentsheet.SavedPaymentMethodMutator", f = "SavedPaymentMethodMutator.kt", l = {246}, m = "removePaymentMethodInEditScreen")
public final class RemovePaymentMethodContinuation extends ContinuationImpl {

	public SavedPaymentMethodMutator mutatorRef;
	public int label;
	public String paymentMethodId;
	public Object result;
	public final SavedPaymentMethodMutator owner;

	public RemovePaymentMethodContinuation(SavedPaymentMethodMutator savedPaymentMethodMutator, ContinuationImpl continuationImpl) {
		super(continuationImpl);
		this.owner = savedPaymentMethodMutator;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		// The null argument replaces the id on resume; the id saved in paymentMethodId stays
		// available here.
		return this.owner.b(null, this);
	}
}
