/*
 * Returns the parent fragment of a captured layout fragment. The constructor int says which
 * concrete type to cast to: 0 for PaymentBalanceFragment, any other value for
 * RequestPayoutFragment. Both branches then call requireParentFragment, which throws
 * IllegalStateException when the fragment has no parent fragment.
 */
package payments;

import app.payments.actions.RequestPayoutFragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import app.ui.list.BaseLayoutFragment;

import kotlin.reflect.KProperty;

public final class ViewProvider implements Function0 {
    public final int switching_field;
    public final BaseLayoutFragment fragment;

    public ViewProvider(BaseLayoutFragment baseLayoutFragment, int i) {
        this.switching_field = i;
        this.fragment = baseLayoutFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.switching_field;
        BaseLayoutFragment baseLayoutFragment = this.fragment;
        switch (i) {
            case 0: {
                // The cast throws ClassCastException if the int does not match the type of the
                // fragment passed in.
                Fragment layoutFragment = (PaymentBalanceFragment) baseLayoutFragment;
                KProperty<Object>[] kPropertyArr = PaymentBalanceFragment.delegatedProperties;
                return layoutFragment.requireParentFragment();
            }
            default: {
                Fragment layoutFragment = (RequestPayoutFragment) baseLayoutFragment;
                KProperty<Object>[] kPropertyArr2 = RequestPayoutFragment.properties;
                return layoutFragment.requireParentFragment();
            }
        }
    }
}
