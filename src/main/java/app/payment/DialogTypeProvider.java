/*
 * Supplies a value from its target on demand: variant 0 returns a PaymentOptionsActivity's U, and
 * any other variant reads the dialog type argument from a RankDialogFragment's bundle v_3.
 */
package app.payment;

import android.os.Bundle;

import com.stripe.android.paymentsheet.PaymentOptionsActivity;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

import rankdialog.RankDialogFragment;

final public class DialogTypeProvider implements Function0 {

	// Selects which of the merged lambdas this instance runs.
	public final int variant;
	public final Object target;

	public DialogTypeProvider(Object obj, int i) {
		this.variant = i;
		this.target = obj;
	}

	@Override
	public final Object invoke() {
		Serializable serializable;
		switch (variant) {
			case 0:
				return ((PaymentOptionsActivity) this.target).U;
			default:
				Bundle bundle = ((RankDialogFragment) this.target).v_3;
				if (bundle != null) {
					serializable = bundle.getSerializable("ARG_DIALOG_TYPE");
				} else {
					serializable = null;
				}
				// A missing bundle, a missing key or a value of another type all yield null rather
				// than a cast failure.
				if (serializable instanceof RankDialogFragment.DialogType) {
					return (RankDialogFragment.DialogType) serializable;
				}
				return null;
		}
	}
}
