/*
 * Stand-in: a payment SDK's view model factory holder under the short package of a library build that no
 * served artifact holds. The library branch (kind 1) of the app's merged lambda app.settings.ScreenStateObserver
 * builds its view model through it.
 */
package payment2

import androidx.lifecycle.ViewModel
import params.InitialParams

interface SumupViewModelFactory {
    fun factory(): Creator

    interface Creator {
        fun create(params: InitialParams): ViewModel
    }
}
