/*
 * Lists Bluetooth devices by name and MAC address in a RecyclerView. Lists go through submitList,
 * which rebuilds every item before ListAdapter diffs it on the address key. Each bound row gets an
 * ItemClickListener that passes its item to a SemanticsLambda tied to this adapter.
 */
package bluetooth

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.bookingdetails.JobDetailsCallback
import app.common.setClickAction
import app.compose.screens.SemanticsLambda
import app.factory.HeaderFooterAdapter
import com.telsaria.taxi.mobile.driver.databinding.LayoutItemBluetoothDeviceBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class BluetoothDeviceAdapter(
    val listener: JobDetailsCallback
) : ListAdapter<BluetoothDeviceItem, RecyclerView.ViewHolder>(DeviceDiffCallback()) {

    override fun submitList(list: List<BluetoothDeviceItem>?) {
        // A null list throws here. Every item is rebuilt as a new BluetoothDeviceItem with the
        // same three fields.
        super.submitList(list!!.map { BluetoothDeviceItem(it.name, it.address, it.device) })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ViewHolder
        val item = getItem(position)
        // A new SemanticsLambda with type 1 is made for each bind.
        val action: SemanticsLambda = SemanticsLambda(this@BluetoothDeviceAdapter, 1)
        val binding = vh.binding
        binding.bluetoothDeviceName.text = item.name
        binding.bluetoothDeviceMac.text = item.address
        binding.root.setClickAction(ItemClickListener(action, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.layout__item_bluetooth_device, parent, false)
        val binding = LayoutItemBluetoothDeviceBinding.bind(v)
        return ViewHolder(binding)
    }


    class DeviceDiffCallback : DiffUtil.ItemCallback<BluetoothDeviceItem>() {
        override fun areItemsTheSame(oldItem: BluetoothDeviceItem, newItem: BluetoothDeviceItem): Boolean {
            // The address identifies a device, so a renamed device at the same address counts as
            // the same row.
            return oldItem.address == newItem.address
        }

        override fun areContentsTheSame(oldItem: BluetoothDeviceItem, newItem: BluetoothDeviceItem): Boolean {
            // This uses data class equality on name, address and device, so a name change rebinds
            // the row in place.
            return oldItem == newItem
        }
    }

    class ViewHolder(
        val binding: LayoutItemBluetoothDeviceBinding
    ) : HeaderFooterAdapter.ItemViewHolder(binding.root)
}
