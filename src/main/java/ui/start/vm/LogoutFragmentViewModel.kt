/*
 * Logs a warning on creation, then posts Loading and runs a hard logout that also disables system
 * push. Success(Unit) is posted once the logout call returns.
 */
package ui.start.vm

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import logging.LogMasker
import app.repository.LoginRepositoryHolder
import app.viewmodel.BaseViewModel

class LogoutFragmentViewModel : BaseViewModel() {

    init {
        LogMasker.logWarning("Logout")
        postState(ScreenState.Loading)

        launch {
            LoginRepositoryHolder.getInstance().logout(
                hardLogout = true,
                disableSystemPush = true
            )
            postState(ScreenState.Success(Unit))
        }
    }
}
