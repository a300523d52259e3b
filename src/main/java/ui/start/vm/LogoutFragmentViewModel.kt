package ui.start.vm

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import logging.LogMasker
import repositories.AccountRepositoryHolder
import app.viewmodel.BaseViewModel

class LogoutFragmentViewModel : BaseViewModel<Unit>() {

    init {
        LogMasker.logWarning("Logout")
        // Loading is posted before logout starts; Success only after logout returns.
        postState(ScreenState.Loading)

        launch {
            AccountRepositoryHolder.getInstance().logout(
                isForceLogout = true,
                withNotification = true
            )
            postState(ScreenState.Success(Unit))
        }
    }
}
