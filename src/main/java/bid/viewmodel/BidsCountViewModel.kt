package bid.viewmodel

import app.repository.BidRepositoryProvider
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import kotlinx.coroutines.flow.distinctUntilChanged

class BidsCountViewModel: BaseViewModel() {

    init {
        launch {
            BidRepositoryProvider.getRepository().bidsObservable
                .distinctUntilChanged()
                .collect {
                    when (it) {
                        is ScreenState.Success<*> -> {
                            // A Success is posted only when its data differs from the data of the
                            // Success already held. All other states pass straight through.
                            if (state.value is ScreenState.Success<*>) {
                                val val1 = it.data
                                val val2 = (state.value as ScreenState.Success<*>).data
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
