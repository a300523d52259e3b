package app.pelmevik.vm

import app.viewmodel.BaseViewModel
import java.util.UUID

/**
 * The zone map's state: the chosen zone (bookingId, the screen's ARG_HEAT_ZONE_ID) with the
 * nearest zones around it, loaded once when the screen opens.
 */
class VelrenixPelmeVikMapViewModel(val bookingId: UUID) : BaseViewModel() {

    init {
        launch { loadPelmeVik(this@VelrenixPelmeVikMapViewModel) }
    }
}
