/*
 * Builds a lazy value by kind: 0 gives the system LocationManager, 1 gives a new repository, and
 * any other kind gives Unit.
 */
package app.location

import android.content.Context
import android.location.LocationManager
import app.repository.DriverLocationRepository as LocationRepository
import providers.ComponentHolder

class LazyValueFactory(val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> ComponentHolder.getComponent().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        1 -> LocationRepository()
        else -> Unit
    }
}
