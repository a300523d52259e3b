/*
 * Passes each delivered list to the fragment, which redraws the charger markers on the map; the
 * unchecked cast does not verify the list's elements.
 */
package app.main.callbacks

import com.google.android.gms.maps.GoogleMap
import com.telsaria.taxi.mobile.driver.db.data.ElectricVehicleCharger

class ChargersListUpdater(
    private val fragment: MainMapFragment,
    private val map: GoogleMap
) : (List<*>) -> Unit {
    override fun invoke(chargerList: List<*>) {
        fragment.updateChargerMarkers(map, chargerList as List<ElectricVehicleCharger>)
    }
}
