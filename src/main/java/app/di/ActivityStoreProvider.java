/*
 * On each invoke, returns the view model store of the MainActivity given at construction, which
 * the provider keeps referenced.
 */
package app.di;

import com.telsaria.taxi.mobile.driver.ui.MainActivity;
import kotlin.jvm.functions.Function0;

public final class ActivityStoreProvider implements Function0 {
    public final MainActivity activity;

    public ActivityStoreProvider(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getViewModelStore();
    }
}
