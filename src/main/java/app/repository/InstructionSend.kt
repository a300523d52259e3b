/*
 * Extension that returns syncDriverBooking's screen state for the given id unchanged.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import java.util.UUID

suspend fun InstructionSyncRepository.sendInstruction(id: UUID): ScreenState {
    return syncDriverBooking(id)
}
