/*
 * Shows or removes the MESSAGE indicator on the status bar view, depending on the Boolean it
 * receives.
 */
package app.main.callbacks;

import app.statusbar.IndicatorType;
import com.telsaria.taxi.mobile.driver.ui.main.StatusBarFragment;
import com.telsaria.taxi.mobile.driver.ui.main.views.StatusBarView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StatusBarVisibilityLambda implements Function1 {

    public final StatusBarFragment fragment;

    public StatusBarVisibilityLambda(StatusBarFragment statusBarFragment) {
        this.fragment = statusBarFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object visible) {
        StatusBarFragment statusBarFragment = this.fragment;
        // A null value throws NullPointerException on unboxing. Each branch reads the binding
        // again, so it works on the view that is current at call time.
        if (((Boolean) visible).booleanValue()) {
            StatusBarView statusBarView = statusBarFragment.getBinding().statusBar;
            // The getClass call serves only to throw NullPointerException when statusBar is null,
            // before showIndicator is reached.
            statusBarView.getClass();
            statusBarView.showIndicator(IndicatorType.MESSAGE);
        } else {
            StatusBarView statusBarView2 = statusBarFragment.getBinding().statusBar;
            // Same null check as in the other branch, here before removeIndicator.
            statusBarView2.getClass();
            statusBarView2.removeIndicator(IndicatorType.MESSAGE);
        }
        return Unit.INSTANCE;
    }
}
