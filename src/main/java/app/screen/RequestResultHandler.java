/*
 * Fragment result listener for the day range request. When the result code is -1 it reads the
 * chosen day count and launches a view model update with it.
 */
package app.screen;

import android.os.Bundle;

import app.flow.BundleUtils;

import driver.news.DayValueUpdate;
import driver.news.DriverNewsViewModel;

import kotlin.reflect.KProperty;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class RequestResultHandler implements Function2 {
    public final DriverNewsFragment screen;

    public RequestResultHandler(DriverNewsFragment driverNewsFragment) {
        this.screen = driverNewsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String requestKey = (String) obj;
        Bundle bundle = (Bundle) obj2;
        KProperty<Object>[] kPropertyArr = DriverNewsFragment.bindingProperties4;
        // -1 is the value of Activity.RESULT_OK; any other result code leaves the period as it
        // was.
        if (BundleUtils.getIntFromBundle(bundle, requestKey, "<unused var>", "bundle", "REQUEST_RESULT") == -1) {
            // If the bundle has no day value, it falls back to 1.
            int dayValue = bundle.getInt("ARG_DAY_VALUE", 1);
            DriverNewsViewModel newsViewModel = this.screen.getViewModel();
            newsViewModel.launch(new DayValueUpdate(newsViewModel, dayValue, null));
        }
        return Unit.INSTANCE;
    }
}
