/*
 * On each invoke, returns whatever getMenu gives for the MainActivity passed in at construction;
 * the provider keeps that activity referenced for its whole life.
 */
package app.di;

import com.telsaria.taxi.mobile.driver.ui.MainActivity;
import kotlin.jvm.functions.Function0;

public final class MainActivityMenuProvider implements Function0 {
    public final MainActivity activity;

    public MainActivityMenuProvider(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // functions.Function0
    public final Object invoke() {
        return this.activity.getMenu();
    }
}
