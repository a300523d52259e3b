/*
 * Supplies the service's ViewModelStore on demand, reading it from owner each time invoke runs
 * rather than capturing it once.
 */
package app.service.jobs;

import com.telsaria.taxi.mobile.driver.service.MainForegroundService;

import kotlin.jvm.functions.Function0;

public final class ServiceFieldProvider  implements Function0 {
    public final MainForegroundService owner;

    public ServiceFieldProvider(MainForegroundService owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return owner.getViewModelStore();
    }
}
