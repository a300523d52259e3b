/*
 * Computes one value on demand from a held target, chosen by variant: 0 tests the type of the
 * current state's c, 1 reads e from the provided vm.m_2, and the rest ask the challenge activity's
 * U value for o0.
 */
package app.payment;

import com.stripe.android.stripe3ds2.views.ChallengeActivity;

import kotlin.jvm.functions.Function0;

final public class DeferredValue implements Function0 {

	// Selects which of the merged lambdas this instance runs.
	public final int variant;
	public final Object target;

	public DeferredValue(Object obj, int i) {
		this.variant = i;
		this.target = obj;
	}

	@Override
	public final Object invoke() {
		switch (variant) {
			case 0:
				or.g_2 value = (or.g_2) ((xt.f_2) this.target).B.getValue();
				// A null state gives null here, which fails instanceof, so the result is false.
				return (value != null ? value.c : null) instanceof com.stripe.android.model.d_2;
			case 1:
				return ((vm.m_2) ((vv.a_2) this.target).get()).e;
			default:
				return Boolean.valueOf(((com.stripe.android.stripe3ds2.views.c_2) ((ChallengeActivity) this.target).U.getValue()).o0());
		}
	}
}
