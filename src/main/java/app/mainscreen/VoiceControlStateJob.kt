/*
 * Mirrors the voice control preference into loadingState, with false when it is unset. The
 * unlimited buffer queues every preference change, so tryEmit runs for each value in order.
 */
package app.mainscreen

import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import app.core.AppPrefs2
import app.core.booleanPreferenceFlow
import providers.ComponentHolder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer

suspend fun MainActivityViewModel.voiceControlStateJob() {
    val voiceControlFlow = AppPrefs2.preferences.booleanPreferenceFlow(
        ComponentHolder.getComponent().preferenceKeys.voiceControlEnabled, false
    ).buffer(Channel.UNLIMITED)
    voiceControlFlow.collect { state -> loadingState.tryEmit(state) }
}
