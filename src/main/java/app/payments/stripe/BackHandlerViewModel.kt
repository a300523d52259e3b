package app.payments.stripe

import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState

/**
 * Back on the main screen leaves the app: [exit] posts Success, which the activity answers by
 * finishing.
 */
class BackHandlerViewModel : BaseViewModel() {
    fun exit() = postState(ScreenState.Success(Unit))
}
