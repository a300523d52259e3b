/*
 * Handles taps on map markers: a tap on a charger marker opens a dialog, and any other marker is
 * left to the map. A charging driver gets the charger navigation dialog. Otherwise a message
 * dialog, built from the charger's name and address, offers to go charging or to cancel.
 */
package app.main.callbacks

import androidx.core.os.bundleOf
import app.core.showDialog
import app.dialog3.MessageDialog
import app.input.filters.ChargerNavigationDialogFragment
import app.ui.base.ViewModelFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class MarkerClickListener(private val fragment: MainMapFragment) : GoogleMap.OnMarkerClickListener {

    override fun onMarkerClick(marker: Marker): Boolean {
        // Finds the charger whose paired marker equals the tapped one.
        fragment.chargerMarkers.find { it.first == marker }?.let { pair ->
            val charger = pair.second
            if (fragment.mainMapViewModel.driverStatus.value == DriverStatus.CHARGING) {
                fragment.showDialog(
                    ChargerNavigationDialogFragment().apply {
                        arguments = bundleOf("CHARGER_PARAM" to charger)
                    }
                )
            } else {
                fragment.showDialog(
                    ViewModelFragment().apply {
                        arguments = bundleOf(
                            "DIALOG_PARAMS" to MessageDialog.Params(
                                charger.name,
                                charger.address,
                                fragment.getString(R.string.goChargingDialog_button),
                                0,
                                0,
                                false,
                                fragment.getString(R.string.common_cancel),
                                String()
                            )
                        )
                    }
                )
            }
            // Returning true consumes the tap, so the map skips its default marker handling;
            // returning false lets that handling run.
            return true
        }
        return false
    }
}
