/*
 * A RouteViewModel whose fetch step sends the given points to the shared booking repository's
 * submitStops and returns whatever that suspending call returns.
 */
package app.job.scheduled;

import java.util.List;
import java.util.UUID;

import app.repository.BookingRepository;
import app.repository.BookingRepositoryHolder;
import app.routemap.RouteLoader;
import com.google.android.gms.maps.model.LatLng;
import kotlin.coroutines.Continuation;
import app.routemap.RouteViewModel;

public final class ScheduledJobDecisionHandler extends RouteViewModel {
    @Override // app.routemap.RouteViewModel
    public final Object fetch(List<?> list, UUID uuid, Continuation<? super Object> continuation) {
        // The UUID is ignored. The list cast is unchecked, so elements that are not LatLng fail
        // only when they are read.
        return BookingRepositoryHolder.getBookingRepository().submitStops((List<LatLng>) list, (Continuation) continuation);
    }

    public ScheduledJobDecisionHandler(int i, boolean z, boolean z2) {
        super(i, z, z2);
    }
}
