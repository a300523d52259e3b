/*
 * Lazy supplier whose result depends on kind: kind 0 builds a view model factory for a
 * SplitPaymentReminderDialog, kind 1 picks one of two tn.c_2.a_2 values from a payment auth
 * activity's arguments, and any other kind reads the force flag of an UpdateAlertFragment.
 */
package app.dialog;

import android.os.BaseBundle;

import com.stripe.android.auth.PaymentBrowserAuthContract;
import com.stripe.android.view.PaymentAuthWebViewActivity;

import app.common.ProviderViewModelFactory;
import app.updatealert.UpdateAlertFragment;

public final class ResultSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public ResultSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        boolean defaultValue = false;
        Object target = this.target;
        switch (kind) {
            case 0: {
                SplitPaymentReminderDialog dialog = (SplitPaymentReminderDialog) target;
                FactoryProvider provider = new FactoryProvider(dialog, 0);
                return new ProviderViewModelFactory(provider);
            }
            case 1: {
                PaymentAuthWebViewActivity activity = (PaymentAuthWebViewActivity) target;
                PaymentBrowserAuthContract.a_2 args = (PaymentBrowserAuthContract.a_2) activity.T.getValue();
                // The result is a only when the args exist and their v_3 flag is set; null args or
                // a false flag give b.
                return args != null && args.v_3 ? tn.c_2.a_2.a : tn.c_2.a_2.b;
            }
            default: {
                BaseBundle arguments = ((UpdateAlertFragment) target).v_3;
                // Both a missing arguments bundle and a missing ARG_IS_FORCE key give false.
                return arguments != null ? arguments.getBoolean("ARG_IS_FORCE", false) : defaultValue;
            }
        }
    }
}
