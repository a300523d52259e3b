package app.job.scheduled;

import java.util.List;
import java.util.UUID;

import app.repository.BookingRepository;
import app.repository.BookingRepositoryHolder;
import app.routemap.RouteLoader;
import app.routemap.RouteViewModel;

public final class ScheduledJobDecisionHandler extends RouteViewModel {
    /**
     * The uuid is ignored. The stops and the loader go to the shared, lazily created
     * BookingRepository.
     */
    @Override // app.routemap.RouteViewModel
    public final Object requestRoute(List list, UUID uuid, RouteLoader routeLoader) {
        return ((BookingRepository) BookingRepositoryHolder.lazyInstance.getValue()).submitStops(list, routeLoader);
    }

    public ScheduledJobDecisionHandler(int i, boolean z, boolean z2) {
        super(i, z, z2);
    }
}
