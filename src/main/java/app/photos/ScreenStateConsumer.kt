/*
 * Routes a value to a fragment by kind. Kind 0 maps a ScreenState onto the job photos screen's
 * loading, error or list display. Any other kind ignores the value and triggers the login password
 * screen's login click.
 */
package app.photos

import app.login.LoginPasswordFragment
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState

class ScreenStateConsumer(val target: BaseLayoutFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as JobPhotosFragment
                // A null state or any other state subtype leaves the screen unchanged.
                when (value as ScreenState?) {
                    is ScreenState.Loading -> {
                        fragment.showLoadingState()
                    }
                    is ScreenState.Error -> {
                        fragment.showErrorState()
                    }
                    is ScreenState.Success<*> -> {
                        fragment.showListState()
                    }
                    else -> {}
                }
            }
            else -> (target as LoginPasswordFragment).onLoginClicked()
        }
    }
}
