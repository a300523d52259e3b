/*
 * Hosts a ButtonBarView built in code and feeds it system state from GPS, network, Bluetooth and
 * two view-model streams. onCreateView builds the view instead of inflating a layout. Bluetooth
 * changes arrive through a broadcast receiver that is registered in onResume and unregistered in
 * onPause. The other sources are LiveData observers bound to the view lifecycle.
 */
package app.main.callbacks

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.acceptjob.AcceptJobCallback
import app.common.isBluetoothEnabled
import app.location.GpsLiveData
import app.location.GpsState
import app.location.NetworkLiveData
import app.main.ButtonBarView
import app.network.NetworkStateCallback
import app.payments.actions.StateCallback
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.core.injector.extViewModels
import com.telsaria.taxi.mobile.driver.ui.main.vm.SystemAlertFragmentViewModel
import tormenex.DriverNewsCallback
import payments.RequestKeyProvider

open class SystemAlertFragment : BaseLayoutFragment() {
    val viewModel by extViewModels<SystemAlertFragmentViewModel>()
    /**
     * Null until onCreateView runs; it holds the same view that onCreateView returns.
     */
    var contentView: ButtonBarView? = null

    // Receives Bluetooth adapter state changes while the fragment is resumed
    private val bluetoothReceiver by lazy { RequestKeyProvider(this, 1)() as BroadcastReceiver }

    final override fun getLayoutResId(): Int {
        return 0
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        contentView = ButtonBarView(requireContext()).apply {
            layoutParams =
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
        }
        return contentView
    }

    final override fun onPause() {
        // This pairs with the register call in onResume. Unregistering a receiver that is not
        // registered throws IllegalArgumentException, so the two must stay balanced.
        requireActivity().unregisterReceiver(bluetoothReceiver)
        super.onPause()
    }

    final override fun onResume() {
        requireActivity().registerReceiver(
            bluetoothReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )
        // The broadcast only reports later changes, so the current adapter state is pushed on
        // every resume. GpsState is reused here as an on/off value, and tryEmit does not suspend.
        viewModel.bluetoothState.tryEmit(
            if (isBluetoothEnabled()) GpsState.ON else GpsState.OFF
        )
        super.onResume()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each observer is bound to viewLifecycleOwner, so it is dropped when the view is
        // destroyed and added again when the view is recreated.
        GpsLiveData.instance.observe(viewLifecycleOwner, AcceptJobCallback(2, this))
        NetworkLiveData.instance.observe(viewLifecycleOwner, NetworkStateCallback(this, 1))
        viewModel.alertStates.observe(viewLifecycleOwner, StateCallback(this, 1))
        viewModel.state.observe(viewLifecycleOwner, DriverNewsCallback(this, 2))
    }
}
