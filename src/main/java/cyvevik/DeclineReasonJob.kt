/*
 * Declines one job through the booking repository and posts Loading, then the outcome, to the
 * given view model.
 */
package cyvevik

import providers.AppContext as AppContextProvider
import app.repository.BookingRepositoryHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.util.UUID

class DeclineReasonJob(
        private val viewModel: SelectDeclineReasonActionViewModel,
        private val jobId: UUID,
        private val declineReason: String?
) : CoroutineLambda<Unit>() {

    override suspend fun execute(): Unit {
        viewModel.postState(ScreenState.Loading)

        val bookingRepository = BookingRepositoryHolder.getBookingRepository()
        // A null declineReason is sent as an empty string.
        val state = bookingRepository.declineJob(jobId, declineReason ?: "")
        var showWithError = state

        // An unhandled Error whose message is null or empty is replaced by one with the same
        // errorCode and a localized fallback; any other state, handled or not, is posted as
        // returned.
        if (state is ScreenState.Error && !state.handled) {
            if (state.message.isNullOrEmpty()) {
                showWithError = ScreenState.Error(
                        errorCode = state.errorCode,
                        message = AppContextProvider.get().getString(R.string.selectDeclineReasonDialog_declineFailed)
                )
            }
        }

        viewModel.postState(showWithError)
    }
}
