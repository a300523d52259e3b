/*
 * Supplies four repositories, each held in its own lazy field. Each field's supplier, given kind
 * 0, builds its object on first access, and later calls return that same instance. For example,
 * getSettingsRepository reads mapFactory, whose supplier yields a PromiseJobRepository.
 */
package app.injection;

import app.di.RepositoryInjector;

import app.driver.jobs.ElectricVehicleRepository;
import app.driver.jobs.PromiseJobRepository;
import app.driver.jobs.BelvinoRepositoryFactory;
import app.driver.jobs.BelvinoSettingsSync;

import app.repository.BookingUseCases;
import app.repository.BookingSyncService;
import app.repository.ChargingStationUpdater;
import app.repository.InstructionSyncRepository;

import app.util.ServiceLocator;

import kotlin.Lazy;

public final class ScreenModule extends RepositoryInjector {
    public final Lazy tripFactory = ServiceLocator.lazyUnsynchronized(new FinderSupplier(0));
    public final Lazy jobFactory = ServiceLocator.lazyUnsynchronized(new PresenterSupplier(0));
    public final Lazy routeFactory = ServiceLocator.lazyUnsynchronized(new RepositorySupplier(0));
    public final Lazy mapFactory = ServiceLocator.lazyUnsynchronized(new FinancialConnectionsSupplier(0));

    public ScreenModule() {
        super();
    }

    @Override
    public final BookingUseCases getSettingsRepository() {
        // The cast holds only because FinancialConnectionsSupplier with kind 0 builds a
        // PromiseJobRepository. With any other kind the lazy would hold Unit and this cast would
        // throw ClassCastException.
        return (PromiseJobRepository)mapFactory.getValue();
    }

    @Override
    public final ChargingStationUpdater getBookingRepository() {
        return (ElectricVehicleRepository)jobFactory.getValue();
    }

    @Override
    public final InstructionSyncRepository getDriverRepository() {
        return (BelvinoRepositoryFactory)routeFactory.getValue();
    }

    @Override
    public final BookingSyncService getRankRepository() {
        return (BelvinoSettingsSync)tripFactory.getValue();
    }
}
