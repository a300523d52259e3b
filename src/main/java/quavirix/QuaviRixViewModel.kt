package quavirix

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import app.repository.BookingRepositoryHolder
import app.repository.BookingUseCases
import app.viewmodel.BaseViewModel

/**
 * Starts in Loading, then posts a new state for each emission of the current-driver accounts flow.
 * A list of two or more entries gives Success with that list, and anything smaller gives Empty.
 */
internal class QuaviRixViewModel : BaseViewModel() {

    init {
        postState(ScreenState.Loading)

        launch {
            BookingRepositoryHolder.getBookingRepository()
            BookingUseCases.observeCurrentDriver().collect { currentAccounts ->
                val state = when {
                    // One account gives Empty, not Success.
                    currentAccounts.size >= 2 -> ScreenState.Success(currentAccounts)
                    else -> ScreenState.Empty
                }
                postState(state)
            }
        }
    }
}
