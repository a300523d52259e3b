/*
 * Updates the booking's location through the lazily created shared address repository, passing
 * true as the third argument of updateLocation.
 */
package app.repository

import com.google.android.gms.maps.model.LatLng
import java.util.UUID

internal class StopAndWaitAutoContinuation2(
    val bookingId: UUID,
    val location: LatLng
) {
    suspend fun invoke(): Any {
        val repository = AddressRepositoryHolder.lazyInstance.value
        return repository.updateLocation(bookingId, location, true)
    }
}
