/*
 * Callback whose target and action depend on kind. Kind 0 places a Placeable at the origin of the
 * given placement scope; any other kind logs a message and clears the locationJob of a foreground
 * service target.
 */
package app.ui.text

import androidx.compose.ui.layout.Placeable
import logging.LogMasker
import com.telsaria.taxi.mobile.driver.service.MainForegroundService

internal class PlacementOrStopAction(
    private val kind: Int,
    private val target: Any,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val placeable = target as Placeable
                val placementScope = p1 as Placeable.PlacementScope
                with(placementScope) {
                    placeable.place(0, 0)
                }
            }

            else -> {
                val mainForegroundService = target as MainForegroundService
                LogMasker.log("Bluetooth quanetro license job finished")
                mainForegroundService.locationJob = null
            }
        }
    }
}
