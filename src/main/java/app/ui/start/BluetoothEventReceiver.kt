package app.ui.start

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**

 * BroadcastReceiver для прослушивания событий Bluetooth

 * Обрабатывает:

 * - Начало поиска устройств (ACTION_DISCOVERY_STARTED)

 * - Завершение поиска устройств (ACTION_DISCOVERY_FINISHED)

 * - Изменение состояния адаптера Bluetooth (ACTION_STATE_CHANGED)

 * - Обнаружение нового Bluetooth-устройства (ACTION_FOUND)

 * @param bluetoothSelectionFragment Ссылка на фрагмент выбора Bluetooth-устройства

 */

class BluetoothEventReceiver(

    private val bluetoothSelectionFragment: SelectBluetoothDeviceFragment

): BroadcastReceiver() {

    /**
     * Actions not listed below are ignored.
     */
    override fun onReceive(context: Context, intent: Intent) {

        when (intent.action) {

            /**

             * Завершение и начало поиска устройств

             * Передаём во ViewModel признак того, идёт ли поиск

             */

            BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {

                // The same ViewModel flag tracks discovery in both directions: false when it
                // finishes, true when it starts.
                bluetoothSelectionFragment.viewModel.emitProvidersState(false)

            }

            BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {

                bluetoothSelectionFragment.viewModel.emitProvidersState(true)

            }

            /**

             * Обработка изменения состояния адаптера Bluetooth

             * ACTION_STATE_CHANGED генерируется при включении или выключении адаптера

             * STATE_ON - Bluetooth включён -> передаём true во ViewModel

             * STATE_OFF - Bluetooth выключен -> передаём false во ViewModel

             */

            BluetoothAdapter.ACTION_STATE_CHANGED -> {

                // -1 is returned when the extra is missing. It matches neither branch, so the
                // broadcast is ignored.
                val newState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)

                // Intermediate states such as turning on or off are ignored, so providersEnabled
                // changes only at the final states.
                when (newState) {

                    // Bluetooth включён

                    BluetoothAdapter.STATE_ON -> {

                        bluetoothSelectionFragment.viewModel.providersEnabled.tryEmit(true)

                    }

                    // Bluetooth выключен

                    BluetoothAdapter.STATE_OFF -> {

                        bluetoothSelectionFragment.viewModel.providersEnabled.tryEmit(false)

                    }

                }

            }

            /**

             * Обнаружение нового Bluetooth-устройства

             * ACTION_FOUND отправляется для каждого найденного устройства

             * Добавляем в список, если устройство ещё не добавлено

             */

            BluetoothDevice.ACTION_FOUND -> {

                // Получаем объект BluetoothDevice из intent

                val device = intent.getParcelableExtra<BluetoothDevice>(

                    BluetoothDevice.EXTRA_DEVICE

                )

                // A broadcast without a device extra is skipped.
                device?.let {

                    val viewModel = bluetoothSelectionFragment.viewModel

                    // Проверяем, что устройства ещё нет ни в одном из списков

                    if (!viewModel.devices.value.contains(device) && !viewModel.bondedDevices.value.contains(device)) {

                        // A device already in devices or bondedDevices is not added again, so
                        // repeated ACTION_FOUND broadcasts keep one entry. BluetoothDevice
                        // equality compares the hardware address. A copy is extended and emitted,
                        // and the current list object is never modified in place.
                        val updatedList = viewModel.devices.value.toMutableList()

                        updatedList.add(device)

                        viewModel.devices.tryEmit(updatedList)

                    }

                }

            }

        }

    }

}
