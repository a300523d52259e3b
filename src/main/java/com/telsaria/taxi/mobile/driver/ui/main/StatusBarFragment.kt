/*
 * A fragment that drives a status bar view from several sources: battery broadcasts, a view model
 * flow of info text and status, a clock refreshed once a minute, and live data for GPS, network
 * and visibility. All of it is wired in onViewCreated and tied to the view lifecycle. The battery
 * receiver is registered there and unregistered in onDestroyView, so those two calls must stay
 * paired. Each source updates one part of the status bar through the binding.
 */
package com.telsaria.taxi.mobile.driver.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.location.GpsLiveData
import app.location.NetworkLiveData
import app.statusflow.StatusBarViewModel
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.core.injector.extViewModels
import com.telsaria.taxi.mobile.driver.databinding.FragmentStatusBarBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class StatusBarFragment : BaseLayoutFragment() {

    private val viewModel: StatusBarViewModel by extViewModels()

    val binding: FragmentStatusBarBinding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentStatusBarBinding::class.java)::bind
    )

    override fun getLayoutResId(): Int {
        return R.layout.fragment__status_bar
    }

    override fun onDestroyView() {
        this.context?.unregisterReceiver(batteryReceiver)
        super.onDestroyView()
    }

    /**
     * Writes through the binding, so it must only receive broadcasts while the view exists, which
     * the register and unregister calls in onViewCreated and onDestroyView ensure.
     */
    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context?,
            intent: Intent?,
        ) {
            intent ?: return
            // Missing extras fall back to 0 for level and -1 for status, which shows level 0 and
            // not charging.
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
            val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            // A full battery counts as charging, so a device at full charge on the charger reports
            // BATTERY_STATUS_FULL and still shows as charging.
            val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
                    || status == BatteryManager.BATTERY_STATUS_FULL
            binding.statusBar.updateBattery(level, isCharging)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Battery changed is a sticky broadcast, so the receiver also gets the current battery
        // state right after it registers.
        this.context?.registerReceiver(
            batteryReceiver,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .statusBarData()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { value ->
                    binding.statusBar.setInfoText(value.infoText)
                    // A null status leaves the last shown status as it was, while the info text is
                    // always updated.
                    value.status?.let { binding.statusBar.setStatus(it, value.isDelivery) }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Refresh the status bar once a minute while the fragment is started
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (isActive) {
                    binding.statusBar.refreshTime()
                    // Because the loop restarts on every start, the time refreshes as soon as the
                    // fragment returns to the foreground.
                    delay(60000L.toDuration(DurationUnit.MILLISECONDS))
                }
            }
        }

        // The observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // added again for each new view.
        GpsLiveData.state.observe(viewLifecycleOwner, ::updateGpsInfo)
        NetworkLiveData.state.observe(viewLifecycleOwner, ::updateConnectionInfo)
        // The view model's state is read as a Boolean that shows or hides the whole status bar.
        viewModel.stateLiveData.observe(viewLifecycleOwner, ::setVisibility)
    }

    private fun setVisibility(isVisible: Boolean) {
        binding.statusBar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun updateGpsInfo(isGpsAvail: Boolean) {
        binding.statusBar.setGpsAvailable(isGpsAvail)
    }

    private fun updateConnectionInfo(isConnectionOn: Boolean) {
        binding.statusBar.setConnectionAvailable(isConnectionOn)
    }
}
