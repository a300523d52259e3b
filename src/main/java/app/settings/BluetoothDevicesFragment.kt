/*
 * Lists Bluetooth devices in a RecyclerView and opens the quanetro device screen. The list is
 * refreshed in two cases: each time the screen resumes, and each time the activity's view model
 * reports a device. The view model's UI state feeds the adapter through BluetoothDevicesUpdater.
 * Row taps go to the connect handler and the select handler, which call back into viewModel and
 * showDeviceTypeDialog.
 */
package app.settings

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.config2.RefreshDevicesContinuation
import app.config2.SettingsBluetoothDevicesViewModel
import app.main.callbacks.BaseScreenFragment
import app.settings2.BluetoothDevicesAdapter
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.databinding.FragmentSettingsBluetoothDevicesBinding
import com.telsaria.taxi.mobile.driver.db.data.BluetoothDeviceType
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * Lists Bluetooth devices and opens the quanetro device screen.
 */
class BluetoothDevicesFragment : BaseScreenFragment() {

    override fun getLayoutResId(): Int =
        R.layout.fragment__settings_bluetooth_devices

    /**
     * The binding is built lazily from the fragment's view, so it is only usable between view
     * creation and view destruction.
     */
    val binding: FragmentSettingsBluetoothDevicesBinding by LifecycleViewBindingDelegate(
        BluetoothFragmentBindingFunction(FragmentViewBinder(FragmentSettingsBluetoothDevicesBinding::class.java))
    )

    val viewModel by viewModels<SettingsBluetoothDevicesViewModel>()

    /**
     * This view model is scoped to the activity, so its device events are shared with other
     * screens of the same activity.
     */
    private val activityViewModel by extActivityViewModels<MainActivityViewModel>()

    override fun onResume() {
        super.onResume()
        // A refresh runs each time the screen becomes visible again, for example after returning
        // from the device type screen.
        viewModel.launch(RefreshDevicesContinuation(viewModel, null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            toolbarView.setBackButtonClickListener(BookingPhotoMapper(this@BluetoothDevicesFragment, 0))

            recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())

            // The adapter must be in place before the observer below is registered, because
            // BluetoothDevicesUpdater casts this adapter.
            recyclerView.adapter = BluetoothDevicesAdapter(
                BluetoothDeviceConnectHandler(this@BluetoothDevicesFragment),
                BluetoothDeviceSelectHandler(this@BluetoothDevicesFragment)
            )
            viewModel.uiState.observe(viewLifecycleOwner, BluetoothDevicesUpdater(this@BluetoothDevicesFragment))
            // Each device event triggers a refresh of the list. A null device throws inside
            // MultiStateHandler.
            activityViewModel.bluetoothDeviceLiveData.observe(viewLifecycleOwner, MultiStateHandler(this@BluetoothDevicesFragment, 0))
        }
    }

    /**
     * The type is passed under the key "DEVICE_TYPE" in the new fragment's arguments.
     */
    fun showDeviceTypeDialog(deviceType: BluetoothDeviceType.Quanetro) {
        openScreen(
            BluetoothDeviceFragment().apply {
                arguments = (
                    "DEVICE_TYPE" to deviceType
                ).let { bundleOf(it.first to it.second) }
            }
        )
    }

    /**
     * requireView throws if it is invoked before the view exists or after it is destroyed.
     */
    class BluetoothFragmentBindingFunction(private val binder: FragmentViewBinder<FragmentSettingsBluetoothDevicesBinding>) : (Fragment) -> FragmentSettingsBluetoothDevicesBinding {

        override fun invoke(fragment: Fragment): FragmentSettingsBluetoothDevicesBinding {
            return binder.bind(fragment, fragment.requireView())
        }
    }
}
