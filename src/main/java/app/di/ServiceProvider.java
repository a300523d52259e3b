/*
 * On each invoke, returns the view model store of the MainForegroundService handed in at
 * construction, and keeps that service referenced while the provider lives.
 */
package app.di;

import com.telsaria.taxi.mobile.driver.service.MainForegroundService;
import kotlin.jvm.functions.Function0;

public final class ServiceProvider implements Function0 {
    public final MainForegroundService service;

    public ServiceProvider(MainForegroundService service) {
        this.service = service;
    }

    @Override
    public final Object invoke() {
        return service.getViewModelStore();
    }
}
