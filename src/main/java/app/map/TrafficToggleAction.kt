/*
 * Flips the map's traffic layer, saves the resulting state under SHOW_TRAFFIC, vibrates and always
 * returns true.
 */
package app.map

import android.view.View
import androidx.core.content.edit
import app.common.vibrate
import app.core.AppPrefs2
import app.util.orFalse
import logging.LogMasker

class TrafficToggleAction(val mapFragment: AbstractMapFragment) : Function1<View, Boolean> {
    override operator fun invoke(view: View): Boolean {
        LogMasker.logMasked(
            "Change traffic visibility",
            null
        )
        mapFragment.googleMap?.let { googleMap ->
            googleMap.isTrafficEnabled = !googleMap.isTrafficEnabled
        }
        // Reads the state back after the flip. With no map the value is false, so false is saved.
        val trafficEnabled = mapFragment.googleMap?.isTrafficEnabled.orFalse()

        AppPrefs2.preferences.edit {
            putBoolean(
                "SHOW_TRAFFIC",
                trafficEnabled
            )
        }
        mapFragment.vibrate()

        return true
    }
}
