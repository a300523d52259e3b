/*
 * Holds two zero-argument actions and picks one by the type code given at construction. Code 0
 * sends the shared d_2.p_2.a event to a Function1 target and returns Unit. Any other code treats
 * target as a SelectVehicleFragment and returns a new ProviderViewModelFactory built around a
 * SwitchingThunk with code 2. The type of the result therefore depends on the code.
 */
package app.selmenix.compose;

import app.common.ProviderViewModelFactory;

import app.login.SelectVehicleFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class SheetActionFactory implements Function0 {
    public final int type;
    public final Object target;

    public SheetActionFactory(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((Function1) obj).invoke(com.stripe.android.selmenix.d_2.p_2.a);
                return Unit.INSTANCE;
            default:
                SelectVehicleFragment selectVehicleFragment = (SelectVehicleFragment) obj;
                int i2 = SelectVehicleFragment.NO_SELECTION;
                return new ProviderViewModelFactory(new SwitchingThunk(selectVehicleFragment, 2));
        }
    }
}
