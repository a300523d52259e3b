/*
 * Supplies one value per variant: 0 throws and is the default given to PaymentSheetTheme's colors
 * local, 1 builds a new pay-out fragment, and others return Unit.
 */
package app.theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import payments.PaymentsFragment;

import paymentscreens.PaymentsPayOutFragment;

final public class ColorsFactory implements Function0 {

	// Selects which of the merged lambdas this instance runs.
	public final int variant;

	public ColorsFactory(int i) {
		this.variant = i;
	}

	@Override
	public final Object invoke() {
		switch (variant) {
			case 0:
				throw new IllegalStateException("No Colors provided");
			case 1:
				PaymentsFragment.Companion companion = PaymentsFragment.Companion;
				return new PaymentsPayOutFragment();
			default:
				return Unit.INSTANCE;
		}
	}
}
