/*
 * Stand-in: a payment SDK screen under the short package of a library build that no served artifact holds.
 * The library branch (kind 1) of the app's merged lambda app.settings.SettingsDisplayActionHandler reads its
 * view model's flag and builds the next view model through its factory.
 */
package app.payment2

import app.params.ScreenParams
import kotlinx.coroutines.flow.StateFlow

interface PaymentScreen {
    fun viewModel(): ScreenViewModel

    fun serviceLocator(): Factory

    interface ScreenViewModel {
        val state: StateFlow<ScreenState>
    }

    class ScreenState(val flag: Boolean)

    interface Factory {
        fun create(params: ScreenParams): androidx.lifecycle.ViewModel
    }
}
