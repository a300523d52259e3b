/*
 * Forwards every location the observed source emits to the map fragment's updateCurrentLocation.
 */
package app.map

import android.location.Location
import androidx.lifecycle.Observer

class MyLocationObserver(val fragment: AbstractMapFragment) : Observer<Location> {
    public override fun onChanged(location: Location) {
        fragment.updateCurrentLocation(location)
    }
}
