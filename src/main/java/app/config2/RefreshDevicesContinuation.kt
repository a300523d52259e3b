/*
 * Runs once per refresh. It reads the driver's settings from the payments repository, checks the
 * Bluetooth adapter, and posts a new device list to the view model's uiState. The completion
 * argument is ignored.
 */
package app.config2

import app.common.isBluetoothEnabled
import app.core.AppPrefs2.QuanetroDeviceFinder
import app.lazy2.LazyHolder
import app.repository.PaymentsRepositoryHolder2
import app.settings2.BluetoothDeviceItem
import app.text2.BluetoothConnectionState
import kotlinx.coroutines.CoroutineScope
import util.BooleanUtils
import kotlin.coroutines.Continuation

/**
 * Rebuilds the settings' device list: the enable-Bluetooth row while the adapter is off, else the
 * quanetro row (stored device and its last connection state) while the quanetro is used.
 */
class RefreshDevicesContinuation(
    private val model: SettingsBluetoothDevicesViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val devices = ArrayList<BluetoothDeviceItem>()
        val settings = PaymentsRepositoryHolder2.getPaymentsRepository().awaitDriver().settings
        if (!isBluetoothEnabled()) {
            // While the adapter is off, the list holds only this row, whatever the quanetro
            // setting.
            devices.add(BluetoothDeviceItem(BluetoothDeviceItem.Type.ENABLE_BLUETOOTH, null, BluetoothConnectionState.NOT_CONNECTED))
        } else if (BooleanUtils.isTrue(settings?.isQuanetroUsed())) {
            val device = QuanetroDeviceFinder.findQuanetroDevice()
            // replayCache is empty until a state has been emitted, and NOT_CONNECTED is used then.
            val state = LazyHolder.getInstance().connectionState.replayCache.firstOrNull()
                ?: BluetoothConnectionState.NOT_CONNECTED
            // connectionState changes only in this branch. Otherwise it keeps its last pair.
            model.connectionState.value = Pair(device, state)
            devices.add(BluetoothDeviceItem(BluetoothDeviceItem.Type.QUANETRO, device, state))
        }
        // When the adapter is on and the quanetro is unused, the list posted here is empty.
        model.uiState.postValue(SettingsBluetoothDevicesViewModel.UiState(devices))
    }
}
