/*
 * Mirrors the repository's shared bids state into this view model, skipping repeated Success
 * values.
 */
package bid.viewmodel

import app.repository.BidRepositoryHolder
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState

class BidsCountViewModel: BaseViewModel() {

    init {
        launch {
            BidRepositoryHolder.getBidRepository().bidsState
                .collect {
                    when (it) {
                        is ScreenState.Success<*> -> {
                            // A Success is re-posted only when its data differs by equals from the
                            // current Success data; loading, error and other states are always
                            // posted.
                            if (getState().value is ScreenState.Success<*>) {
                                val val1 = it.data
                                val val2 = (getState().value as ScreenState.Success<*>).data
                                if (val1 != val2)
                                    postState(it)
                            } else {
                                postState(it)
                            }
                        }
                        else -> postState(it)
                    }
                }
        }
    }
}
