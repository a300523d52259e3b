/*
 * Shows Bluetooth device entries in settings, each row giving the entry name, the chosen device's
 * name and address, and a connection status that also picks the row background. Callers hand lists
 * to submitList, which rebuilds every item before ListAdapter diffs it against the current list
 * with DeviceDiffCallback. Taps on the content area go to the connect handler and taps on the
 * options area go to the select handler, each with the bound item.
 */
package app.settings2

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.text2.BluetoothConnectionState as BluetoothDeviceConnectionStatus
import app.common.BuildVersionUtils
import app.factory.HeaderFooterAdapter
import app.settings.BluetoothDeviceConnectHandler
import app.settings.BluetoothDeviceSelectHandler
import com.telsaria.taxi.mobile.driver.databinding.LayoutItemSettingsBluetoothDeviceBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import providers.appContext

/**
 * Адаптер для списка Bluetooth-устройств в настройках
 */
class BluetoothDevicesAdapter(
    private val itemClickListener: BluetoothDeviceConnectHandler,
    private val optionClickListener: BluetoothDeviceSelectHandler
) : ListAdapter<BluetoothDeviceItem, BluetoothDevicesAdapter.BluetoothDeviceViewHolder>(DeviceDiffCallback()) {

    /**
     * Обновляет список устройств, передавая в адаптер копии элементов
     *
     * @param list список устройств
     */
    override fun submitList(list: List<BluetoothDeviceItem>?) {
        // Each item is rebuilt from its info, device and status, so the adapter's list never holds
        // the caller's item objects.
        super.submitList(list?.map { BluetoothDeviceItem(it.info, it.device, it.status) })
    }

    /**
     * Status drives both the background and the status text. CONNECTING shares the not-connected
     * background but gets its own label.
     */
    override fun onBindViewHolder(holder: BluetoothDeviceViewHolder, position: Int) {
        holder.binding.run {
            val item = getItem(position)
            val status = item.status

            deviceTextView.text = item.info.name

            contentLayout.background = AppCompatResources.getDrawable(
                appContext,
                when (status) {
                    BluetoothDeviceConnectionStatus.NOT_CONNECTED, BluetoothDeviceConnectionStatus.CONNECTING -> R.drawable.selector__settings_bluetooth_devices_item_not_connected
                    BluetoothDeviceConnectionStatus.CONNECTED -> R.drawable.selector__settings_bluetooth_devices_item_connected
                }
            )

            // Listeners are replaced on every bind, so a recycled row always reports the item it
            // now shows rather than the one it showed before.
            contentLayout.setOnClickListener(BluetoothDeviceClickListener(itemClickListener, item))
            optionsLayout.setOnClickListener(BluetoothDeviceOptionClickListener(optionClickListener, item))

            deviceNameTextView.text = run {
                // With no device, the row shows the "none selected" string and no address.
                val device = item.device ?: return@run appContext.getString(R.string.loginBluetoothDevicesFragment_noneSelected)
                // The alias is only read on API levels that provide it
                val deviceName = (if (BuildVersionUtils.isApi30OrAbove()) device else null)?.alias ?: device.name
                "$deviceName (${device.address})"
            }

            deviceStatusTextView.text = appContext.getString(
                when (status) {
                    BluetoothDeviceConnectionStatus.NOT_CONNECTED -> R.string.settingsBluetoothDevicesFragment_connectionState_notConnected
                    BluetoothDeviceConnectionStatus.CONNECTING -> R.string.settingsBluetoothDevicesFragment_connectionState_connecting
                    BluetoothDeviceConnectionStatus.CONNECTED -> R.string.settingsBluetoothdevicesFragment_connectionState_connected
                }
            )

            Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BluetoothDeviceViewHolder {
        // Wrapping the parent context in MainSettingsTheme makes the row's styles resolve against
        // that theme, whatever the hosting screen uses.
        val inflater = LayoutInflater.from(parent.context)
            .cloneInContext(ContextThemeWrapper(parent.context, R.style.MainSettingsTheme))
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so layout params are resolved.
        val binding = LayoutItemSettingsBluetoothDeviceBinding.bind(inflater.inflate(R.layout.layout__item_settings_bluetooth_device, parent, false))

        return BluetoothDeviceViewHolder(binding)
    }

    class BluetoothDeviceViewHolder(val binding: LayoutItemSettingsBluetoothDeviceBinding) : HeaderFooterAdapter.ItemViewHolder(binding.root)

    class DeviceDiffCallback : DiffUtil.ItemCallback<BluetoothDeviceItem>() {
        /**
         * Identity relies on BluetoothDeviceItem's own equality.
         */
        override fun areItemsTheSame(oldItem: BluetoothDeviceItem, newItem: BluetoothDeviceItem) = oldItem == newItem

        /**
         * Contents count as unchanged only when both items hold the very same info instance,
         * checked by reference rather than equality.
         */
        override fun areContentsTheSame(oldItem: BluetoothDeviceItem, newItem: BluetoothDeviceItem) = oldItem.info === newItem.info
    }
}
