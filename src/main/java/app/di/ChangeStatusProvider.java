/*
 * Supplies a freshly built ChangeStatusInteractor at each invoke; no instance is kept between
 * calls.
 */
package app.di;

import com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor;
import kotlin.jvm.functions.Function0;

public final class ChangeStatusProvider implements Function0 {
    @Override // functions.Function0
    public final Object invoke() {
        return new ChangeStatusInteractor();
    }
}
