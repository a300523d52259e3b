/*
 * Kind 0 builds a new ElectricVehicleRepository on each invoke, and other kinds return Unit.
 * ScreenModule holds kind 0 in a lazy behind getBookingRepository.
 */
package app.injection;

import app.driver.jobs.ElectricVehicleRepository;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PresenterSupplier implements Function0 {
    public final int kind;

    public PresenterSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new ElectricVehicleRepository();
            default:
                return Unit.INSTANCE;
        }
    }
}
