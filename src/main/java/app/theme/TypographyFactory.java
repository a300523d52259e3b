/*
 * Supplies one value per variant: 0 throws and is the default given to PaymentSheetTheme's
 * typography local, and any other variant builds a new PaymentsMethodFragment.
 */
package app.theme;

import kotlin.jvm.functions.Function0;

import payments.PaymentsFragment;

import paymentscreens.PaymentsMethodFragment;

final public class TypographyFactory implements Function0 {

	// Selects which of the merged lambdas this instance runs.
	public final int variant;

	public TypographyFactory(int i) {
		this.variant = i;
	}

	@Override
	public final Object invoke() {
		switch (variant) {
			case 0:
				throw new IllegalStateException("No Typography provided");
			default:
				PaymentsFragment.Companion companion = PaymentsFragment.Companion;
				return new PaymentsMethodFragment();
		}
	}
}
