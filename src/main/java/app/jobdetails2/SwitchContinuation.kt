package app.jobdetails2

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.LineJobService
import java.util.UUID

/** The line job moves to another account: the driver picks one of that account's services. */
class SwitchContinuation(
    val bookingId: UUID,
    val accountId: UUID,
    val services: List<LineJobService>,
) : ScreenState()
