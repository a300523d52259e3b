/*
 * Holds three unrelated zero-argument actions behind one Function0, chosen by kind. Kind 0
 * declines the job from a full accept fragment, and kind 1 returns a ChoiceDebtPaymentFragment's
 * f0() result. Any other value returns the first character of a string resource read through a
 * StopLabelView. The untyped target must match the kind's expected type, or invoke fails with
 * ClassCastException.
 */
package app.acceptjob;

import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.AcceptJobViewModel;
import com.telsaria.taxi.mobile.driver.ui.job.details.views.StopLabelView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import logging.LogMasker;
import payments.ChoiceDebtPaymentFragment;

public final class JobActionLambda implements Function0 {
    public final Object target;
    public final int kind;

    public JobActionLambda(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                AcceptJobFullFragment f = ((AcceptJobFullFragment) target);
                AcceptJobFullFragment.Companion companion = AcceptJobFullFragment.Companion;
                LogMasker.logWarning("Decline job button click", new Object[0]);
                AcceptJobViewModel viewModel = f.getViewModel();
                viewModel.declineJobByDriver();
                return Unit.INSTANCE;
            }
            case 1:
                final ChoiceDebtPaymentFragment fragment = ((ChoiceDebtPaymentFragment) target);
                KProperty[] jarray = ChoiceDebtPaymentFragment.delegateProperties;
                Object result = fragment.f0();
                return result;
            default:
                int zero = StopLabelView.ZERO;
                String label = ((StopLabelView) target).getResources().getString(R.string.stop_label_first_letter);
                // charAt(0) throws StringIndexOutOfBoundsException if the resource string is
                // empty; the char is boxed to a Character when it is returned.
                char labelC = label.charAt(0);
                return labelC;
        }
    }
}
