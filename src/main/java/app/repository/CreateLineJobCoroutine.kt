/*
 * Checks the success flag inside an already successful screen state for a line job request and
 * turns a false flag into an error state.
 */
package app.repository

import app.common.getFormattedString
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.network.pojo.booking.ResultResponse
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class CreateLineJobCoroutine(private val repository: LineJobRepository) {
    suspend operator fun invoke(systemGeneratedJob: ScreenState.Success<ResultResponse>): ScreenState =
        if (!systemGeneratedJob.data.success) {
            // The error carries only a localized message; the original response is dropped.
            ScreenState.Error(
                message = getFormattedString(resId = R.string.hamburgerMenuFragment_lineJobRequest_loadAvailableServicesFailed)
            )
        } else {
            systemGeneratedJob
        }
}
