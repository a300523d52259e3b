/*
 * Pairs the latest bluetoothState with the latest bluetoothEvents and posts each pair as Success;
 * combine emits only after both flows have emitted.
 */
package app.statusflow

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.main.vm.SystemAlertFragmentViewModel
import kotlinx.coroutines.flow.combine

suspend fun startObserveQuanetroState(model: SystemAlertFragmentViewModel) {
    combine(model.bluetoothState, model.bluetoothEvents, ::Pair)
        .collect {
            model.postState(ScreenState.Success(it))
        }
}
