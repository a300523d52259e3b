/*
 * Builds the device list for the Bluetooth settings screen. It acts only when the driver's
 * settings report the quanetro in use. Each connection event starts a coroutine that reads the
 * settings again, looks up the quanetro device and takes the latest replayed event. It then posts
 * a UiState with one quanetro entry, or an empty list once it is no longer used. The bluetooth
 * dependency is created lazily on first access.
 */
package app.config2

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.MutableLiveData
import app.core.AppPrefs2.QuanetroDeviceFinder
import providers.AppContext
import util.BooleanUtils
import app.lazy2.LazyHolder
import app.repository.PaymentsRepositoryHolder2
import app.settings2.BluetoothDeviceItem
import app.text2.BluetoothConnectionState
import app.util.ServiceLocator
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import providers.ComponentHolder

class SettingsBluetoothDevicesViewModel : BaseViewModel() {

    val uiState = MutableLiveData<UiState>()
    /**
     * Starts with the device found at construction, paired with NOT_CONNECTED.
     */
    val connectionState =
        MutableStateFlow<Pair<BluetoothDevice?, BluetoothConnectionState>>(
            Pair(
                QuanetroDeviceFinder.findQuanetroDevice(),
                BluetoothConnectionState.NOT_CONNECTED
            )
        )
    /**
     * Built on first read of bluetooth. The cast throws ClassCastException if the supplier returns
     * another type.
     */
    private val bluetoothLazy = ServiceLocator.lazyUnsynchronized<AppContext.Bluetooth> {
        ProviderConfigSupplier().invoke() as AppContext.Bluetooth
    }
    val bluetooth: AppContext.Bluetooth
        get() = bluetoothLazy.value

    init {
        launch {
            // Connection events are only followed while the quanetro is in use
            val settings = PaymentsRepositoryHolder2.getPaymentsRepository().awaitDriver().settings
            if (!BooleanUtils.isTrue(settings?.isQuanetroUsed())) {
                return@launch
            }
            LazyHolder.getInstance().connectionState.collect {
                // A new coroutine per event lets collection go on while settings are awaited, so
                // several lists may be built at once.
                launch {
                    val devices = ArrayList<BluetoothDeviceItem>()
                    // Settings are read again, so the quanetro entry follows the current value.
                    val gotSettings =
                        PaymentsRepositoryHolder2.getPaymentsRepository().awaitDriver().settings
                    val device =
                        QuanetroDeviceFinder.findQuanetroDevice()
                    // Reads the first replayed value rather than the value passed to this
                    // collector.
                    val connectionEvent =
                        LazyHolder.getInstance().connectionState.replayCache[0]
                    // When the quanetro is no longer used, an empty list is posted.
                    if (BooleanUtils.isTrue(gotSettings?.isQuanetroUsed())) {
                        devices.add(
                            BluetoothDeviceItem(
                                BluetoothDeviceItem.Type.QUANETRO,
                                device,
                                connectionEvent
                            )
                        )
                    }
                    // Only checked for null; no second device entry is listed
                    ComponentHolder.getComponent().dependencies().config!!
                    uiState.postValue(UiState(devices))
                }
            }
        }
        // Throws NullPointerException during construction when config is null.
        ComponentHolder.getComponent().dependencies().config!!
    }

    /**
     * The no-argument constructor gives an empty device list.
     */
    data class UiState(
        val devices: ArrayList<BluetoothDeviceItem>,
    ) {

        constructor() : this(
            ArrayList(),
        )
    }
}
