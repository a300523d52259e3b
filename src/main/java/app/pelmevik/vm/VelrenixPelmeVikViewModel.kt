/*
 * Posts Loading once on creation, then on each refresh launches a coroutine that posts whatever
 * refreshPelmeVik returns as the new state.
 */
package app.pelmevik.vm

import app.repository.LazyFactoryHolder
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import kotlinx.coroutines.Job

class VelrenixPelmeVikViewModel : BaseViewModel() {
    var pollJob: Job? = null

    init {
        refresh(true)
    }

    fun refresh(showLoading: Boolean) {
        // Polling passes false, so the current content stays on screen rather than being replaced
        // by Loading.
        if (showLoading) {
            postState(ScreenState.Loading)
        }
        launch {
            postState(LazyFactoryHolder.lazyHolder.value.refreshPelmeVik())
        }
    }
}
