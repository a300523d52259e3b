/*
 * Sends the driver's current location to the line job repository and posts the result. With no
 * location, it posts a location error and stops. When a service is given, the location is sent for
 * that service alone. Otherwise the location is sent on its own, and the reply decides the next
 * step: no services gives the empty state, exactly one is booked at once, and several are offered
 * as a list to choose from.
 */
package com.telsaria.taxi.mobile.driver.ui.main.vm

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.LineJobService
import app.location.LocationLiveData
import app.repository.LineJobRepositoryHolder

class SendLineJobRequest(
    private val model: LineJobViewModel,
    private val service: LineJobService?,
) {
    suspend operator fun invoke() {
        val position = LocationLiveData.instance.getCurrentLocation()
        if (position == null) {
            model.postState(LineJobViewModel.State.LineJobRequestLocationError)
            return
        }
        if (service != null) {
            val state = LineJobRepositoryHolder.lazyInstance.value.sendLocationForBooking(service.id, position)
            model.postState(state)
            return
        }
        var state: ScreenState = LineJobRepositoryHolder.lazyInstance.value.sendLocation(position)
        // Non-success states from the repository, such as errors, are posted unchanged.
        if (state is ScreenState.Success<*>) {
            val data = state.data
            state =
                if (data is List<*> && data.isEmpty().not()) {
                    // For example, three services become a list for the driver to pick from, while
                    // a single service is sent straight back for booking with the same position.
                    if (data.size != 1) {
                        LineJobViewModel.State.LoadAvailableServicesSuccess(data as List<LineJobService>)
                    } else {
                        LineJobRepositoryHolder.lazyInstance.value.sendLocationForBooking((data[0] as LineJobService).id,
                            position
                        )
                    }
                } else {
                    LineJobViewModel.State.LoadAvailableServicesEmpty
                }
        }

        model.postState(state)
    }
}
