/*
 * Lists Bluetooth devices for pairing, using the view model of the parent screen. onStart
 * registers the broadcast receiver, gives the view model the adapter's enabled flag and its bonded
 * devices, and starts discovery. onStop reverses the receiver and the discovery. Each state change
 * rebuilds the list from the bonded and the discovered devices, and only a Success state shows
 * any. The discovery flag of the providers flow drives the progress bar.
 */
package app.ui.start

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.bookingdetails.JobDetailsCallback
import app.config2.PairQuanetroViewModel
import app.location.GpsLiveData
import app.ui.list.BaseLayoutFragment
import bluetooth.BluetoothDeviceAdapter
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.databinding.LayoutSelectBluetoothDeviceBinding
import com.telsaria.taxi.mobile.driver.ui.start.vm.LoginSelectBluetoothDeviceViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import ui.start.vm.DevicesFlowCoroutine

/**
 * The device list of the Bluetooth pairing screens, at login and in settings: the paired and the
 * discovered devices of the parent screen's view model. Tapping one pairs it.
 */
class SelectBluetoothDeviceFragment : BaseLayoutFragment() {

    override fun getLayoutResId(): Int = R.layout.layout__select_bluetooth_device

    /** The parent screen's view model, which knows the device type and does the pairing. */
    val viewModel: LoginSelectBluetoothDeviceViewModel by lazy {
        // The parent is the ViewModelStoreOwner, so this fragment and its parent share one view
        // model instance; requireParentFragment throws if this fragment is not nested in another.
        val provider = ViewModelProvider(requireParentFragment())
        if (requireParentFragment() is LoginSelectBluetoothDeviceFragment) {
            provider[LoginSelectBluetoothDeviceViewModel::class.java]
        } else {
            // For this branch to compile, PairQuanetroViewModel has to be a subtype of
            // LoginSelectBluetoothDeviceViewModel.
            provider[PairQuanetroViewModel::class.java]
        }
    }

    /**
     * The same receiver instance is registered in onStart and unregistered in onStop.
     */
    private val receiver by lazy { BluetoothEventReceiver(this) }

    private val adapter by lazy { BluetoothDeviceAdapter(JobDetailsCallback(this, 1)) }

    /**
     * Null when the device has no Bluetooth service or adapter; every use below is null-safe.
     */
    private val bluetoothAdapter: BluetoothAdapter?
        get() = (requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = LayoutSelectBluetoothDeviceBinding.bind(view)
        binding.devicesRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.devicesRecycler.adapter = adapter
        GpsLiveData.observe(viewLifecycleOwner) { StateOrNotesHandler(this, 0)(it) }
        viewModel.getState().observe(viewLifecycleOwner) { state ->
            binding.errorMessageContainer.visibility =
                if (state is LoginSelectBluetoothDeviceViewModel.State.ProvidersDisabled) View.VISIBLE else View.GONE
            // Any state other than Success empties the list, and only ProvidersDisabled shows the
            // error container.
            adapter.submitList(
                if (state is ScreenState.Success<*>) {
                    // The device lists are read when the state changes, so a change to them alone
                    // does not rebuild the list.
                    DevicesFlowCoroutine(viewModel.bondedDevices.value, viewModel.devices.value)()
                } else {
                    emptyList()
                }
            )
        }
        // Only the first part of the pair, whether discovery is running, is used here.
        viewModel.providersStateFlow.asLiveData().observe(viewLifecycleOwner) { (discovering, _) ->
            binding.discoveryProgress.visibility = if (discovering) View.VISIBLE else View.GONE
        }
    }

    @SuppressLint("MissingPermission")
    override fun onStart() {
        super.onStart()
        // Found devices, discovery start and end, and adapter on/off changes reach the receiver
        // only while the fragment is started.
        requireContext().registerReceiver(receiver, IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_FOUND)
            addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
            addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        })
        val adapter = bluetoothAdapter
        // A missing adapter counts as disabled and gives an empty bonded list.
        viewModel.providersEnabled.tryEmit(adapter?.isEnabled == true)
        viewModel.bondedDevices.tryEmit(adapter?.bondedDevices?.toList().orEmpty())
        // Discovery starts again on each onStart, and onStop cancels it.
        adapter?.startDiscovery()
    }

    override fun onStop() {
        requireContext().unregisterReceiver(receiver)
        stopDiscovery()
        super.onStop()
    }

    /** Stops looking for devices: a running discovery slows down connecting to one. */
    @SuppressLint("MissingPermission")
    fun stopDiscovery() {
        bluetoothAdapter?.cancelDiscovery()
    }
}
