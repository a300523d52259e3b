/*
 * Builds a dependency on demand from a held target, chosen by variant. Variant 0 returns the
 * payment options launch arguments and throws if they are absent. Variant 1 returns the target
 * itself. Variant 2 inflates and binds the 3DS challenge layout. Variant 3 runs an action on the
 * Stripe management fragment and returns Unit. Any other variant reads the rank argument from a
 * rank dialog's bundle.
 */
package app.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import com.telsaria.taxi.mobile.driver.db.data.Rank;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;
import com.stripe.android.paymentsheet.PaymentOptionContract;
import com.stripe.android.paymentsheet.PaymentOptionsActivity;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineDispatcher;

import rankdialog.RankDialogFragment;

final public class LazyDependencyFactory implements Function0 {

	// Selects which of the merged lambdas this instance runs.
	public final int variant;
	public final Object target;

	public LazyDependencyFactory(Object obj, int i) {
		this.variant = i;
		this.target = obj;
	}

	@Override
	public final Object invoke() {
		Serializable serializable = null;
		switch (variant) {
			case 0:
				PaymentOptionsActivity paymentOptionsActivity = (PaymentOptionsActivity) this.target;
				int i = PaymentOptionsActivity.X;
				// A null value from W ends the read with IllegalArgumentException, so callers
				// always receive non-null arguments.
				PaymentOptionContract.a_2 args = (PaymentOptionContract.a_2) paymentOptionsActivity.W.getValue();
				if (args != null) {
					return args;
				}
				throw new IllegalArgumentException("Required value was null.");
			case 1:
				return (bo.m_2.b_2) this.target;
			case 2:
				ChallengeActivity challengeActivity = (ChallengeActivity) this.target;
				CoroutineDispatcher coroutineDispatcher = ChallengeActivity.f0;
				// The layout is inflated without a parent, so its root is not attached to anything
				// when it is bound.
				View inflate = challengeActivity.getLayoutInflater().inflate(R.layout.stripe_challenge_activity, null, false);
				int i2 = R.id.fragment_container;
				FragmentContainerView fragmentContainerView = (FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i2);
				if (fragmentContainerView != null) {
					return new du.a_2((FrameLayout) inflate, fragmentContainerView);
				}
				// A missing container child fails with a NullPointerException that names the
				// resource, so the broken layout id shows in the message.
				throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
			case 3:
				app.stripe.onboarding.ManageStripeFragment manageStripeFragment = (app.stripe.onboarding.ManageStripeFragment) this.target;
				KProperty<Object>[] properties = app.stripe.onboarding.ManageStripeFragment.delegatedProperties;
				// Calls d on the result of c0().d() for its effect only.
				manageStripeFragment.c0().d().d();
				return Unit.INSTANCE;
			default:
				Bundle bundle = ((RankDialogFragment) this.target).v_3;
				if (bundle != null) {
					serializable = bundle.getSerializable("ARG_RANK");
				}
				// An absent bundle, absent key or non-Rank value all give null.
				return serializable instanceof Rank ? (Rank) serializable : null;
		}
	}
}
