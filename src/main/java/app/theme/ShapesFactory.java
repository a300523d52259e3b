/*
 * Supplies one value per variant: 0 throws and is the default given to PaymentSheetTheme's shapes
 * local, 1 builds a transaction history fragment, and others return a direction sign.
 */
package app.theme;

import android.view.animation.OvershootInterpolator;

import com.telsaria.taxi.mobile.driver.ui.views.SearchToolbarView;

import kotlin.jvm.functions.Function0;

import payments.PaymentsFragment;
import payments.PaymentsTransactionHistoryFragment;

import app.common.AppUtilsKt;

final public class ShapesFactory implements Function0 {

	// Selects which of the merged lambdas this instance runs.
	public final int variant;

	public ShapesFactory(int i) {
		this.variant = i;
	}

	@Override
	public final Object invoke() {
		switch (variant) {
			case 0:
				throw new IllegalStateException("No Shapes provided");
			case 1:
				PaymentsFragment.Companion companion = PaymentsFragment.Companion;
				return new PaymentsTransactionHistoryFragment();
			default:
				OvershootInterpolator overshootInterpolator = SearchToolbarView.OVERSHOOT_INTERPOLATOR;
				// Returns -1 when AppUtilsKt reports right-to-left and 1 otherwise, so multiplying
				// by it flips the sign of a value.
				return Float.valueOf(AppUtilsKt.isRightToLeft() ? -1.0f : 1.0f);
		}
	}
}
