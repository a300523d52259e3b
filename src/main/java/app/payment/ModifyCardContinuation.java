/*
 * Keeps the suspended state of SavedPaymentMethodMutator's card modification across its suspension
 * points: the sheet state, card parameters, edit state and a mutator reference are saved between
 * steps. invokeSuspend re-enters through owner.a and adapts its result.
 */
package app.payment;

import com.stripe.android.paymentsheet.SavedPaymentMethodMutator;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.stripe.android.paymentsheet.SavedPaymentMethodMutator", f = "SavedPaymentMethodMutator.kt", l = {271, 290}, m = "modifyCardPaymentMethod-BWLJW6A")
public final class ModifyCardContinuation extends ContinuationImpl {

	public at.a_2 sheetState;
	public int label;
	public Object cardParams;
	public tt.a_2 paymentMethodEdit;
	public Object result;
	public final SavedPaymentMethodMutator owner;
	public SavedPaymentMethodMutator mutatorRef;

	public ModifyCardContinuation(SavedPaymentMethodMutator savedPaymentMethodMutator, ContinuationImpl continuationImpl) {
		super(continuationImpl);
		this.owner = savedPaymentMethodMutator;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		// The null arguments replace the originals on resume; the values saved in the fields above
		// are kept on this continuation.
		Object outcome = this.owner.a(null, null, null, this);
		if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return outcome;
		}
		// A non-suspended outcome is wrapped in wv.q_2 before it is returned, while the suspension
		// marker above passes through unchanged.
		return new wv.q_2<>(outcome);
	}
}
