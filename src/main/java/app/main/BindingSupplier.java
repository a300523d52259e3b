/*
 * Supplies by kind either the view binding of a MainStatusButton (kind 0) or the parent fragment
 * of a ScheduledJobsListFragment (any other kind), wherever a lazy Function0 is expected.
 */
package app.main;

import com.telsaria.taxi.mobile.driver.databinding.ViewMainStatusButtonBinding;
import com.telsaria.taxi.mobile.driver.ui.main.views.MainStatusButton;

import app.jobdetails.ScheduledJobsListFragment;

public final class BindingSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public BindingSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                MainStatusButton button = (MainStatusButton) target;
                // bind attaches to the button's existing child views instead of inflating, so
                // those views must already be present.
                return ViewMainStatusButtonBinding.bind(button);
            }
            default: {
                androidx.fragment.app.Fragment fragment = (ScheduledJobsListFragment) target;
                ScheduledJobsListFragment.Companion companion = ScheduledJobsListFragment.Companion;
                // requireParentFragment throws IllegalStateException when this fragment is not
                // hosted inside another fragment.
                return fragment.requireParentFragment();
            }
        }
    }
}
