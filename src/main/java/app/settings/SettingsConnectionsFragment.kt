/*
 * Shows connection settings: build info, a server-info row that opens ServerInfoDialog, and
 * checkboxes for network, location and Bluetooth-device permission. The server row is visible only
 * when AppPrefs.OverlayPrefs.invisibleAdminSettings is true, and the fifth tap on the build-info
 * row sets and persists that flag. From onResume until onPause, a main-thread handler refreshes
 * the checkboxes every 2 seconds.
 */
package app.settings

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.edit
import androidx.core.view.isVisible
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.common.getFormattedString
import app.common.getMainActivity
import app.common.BluetoothDeviceUtils
import app.common.isLocationEnabled
import app.common.isNetworkConnected
import app.core.AppPrefs
import app.core.showDialogInManager
import logging.LogMasker
import app.main.callbacks.BaseScreenFragment
import app.navigation.ServerInfoDialog
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.databinding.FragmentSettingsConnectionsBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

internal class SettingsConnectionsFragment : BaseScreenFragment() {

    private val binding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentSettingsConnectionsBinding::class.java)::bind
    )

    /**
     * Main-looper handler, so the updater touches views on the UI thread; onResume schedules work
     * on it and onPause clears it.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Counts taps per fragment instance and is never reset or saved; taps 1 to 4 do nothing, tap 5
     * unlocks, and tap 6 onward give values above 5, so unlocking runs once.
     */
    private var invisibleAdminSettingsCounter = 0

    override fun getLayoutResId(): Int = R.layout.fragment__settings_connections

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.toolbarView) {
            setBackButtonClickListener {
                getMainActivity().onBackPressed()
            }
        }

        binding.applicationInfoTextView.text = AppPrefs.BuildInfo.getApplicationInfo()

        binding.applicationInfoLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {

                // The fifth tap unlocks the hidden server settings
                if (++invisibleAdminSettingsCounter == 5) {
                    with(AppPrefs.OverlayPrefs) {
                        invisibleAdminSettings = true
                        // commit = true writes synchronously, so the flag is stored before the row
                        // is shown; both the in-memory flag and the preference key are set.
                        AppPrefs.preferences.edit(commit = true) { putBoolean("INVISIBLE_ADMIN_SETTINGS", true) }
                    }
                    binding.serverInfoLayout.isVisible = AppPrefs.OverlayPrefs.invisibleAdminSettings
                }
            }
        })

        // Uses the URL list stored under SERVER_URLS, or the formatted server_uri string when that
        // key is absent.
        binding.serverInfoTextView.text = getString(
            R.string.connectionsSettingsFragment_serverInfoMsg,
            AppPrefs.preferences.getString("SERVER_URLS", getFormattedString(R.string.server_uri))!!
        )

        binding.serverInfoLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                LogMasker.logMasked("Show ServerInfoDialog")
                getMainActivity().showDialogInManager(ServerInfoDialog())
            }
        })

        // Sets the initial visibility so a flag unlocked earlier and persisted keeps the row
        // shown.
        binding.serverInfoLayout.isVisible = AppPrefs.OverlayPrefs.invisibleAdminSettings
    }

    override fun onResume() {
        super.onResume()
        // Refreshes each requirement row from its title and checkbox ids; the third row takes the
        // Bluetooth-device permission check.
        val updater = object : Runnable {
            override fun run() {
                with(binding) {
                    appConditionsView.updateState(
                        R.id.appSystemRequirementViewGroup_networkTitle,
                        R.id.appSystemRequirementViewGroup_networkCheckBox,
                        isNetworkConnected()
                    )

                    appConditionsView.updateState(
                        R.id.appSystemRequirementViewGroup_gpsTitle,
                        R.id.appSystemRequirementViewGroup_gpsCheckBox,
                        isLocationEnabled()
                    )

                    appConditionsView.updateState(
                        R.id.appSystemRequirementViewGroup_googleServicesTitle,
                        R.id.appSystemRequirementViewGroup_googleServicesCheckBox,
                        BluetoothDeviceUtils.isBluetoothDeviceAllowed()
                    )
                }

                // The runnable reposts itself, so refreshes continue every 2000 ms until onPause
                // removes it.
                handler.postDelayed(this, 2_000)
            }
        }

        // Posts without delay so the first check runs as soon as the fragment resumes.
        handler.post(updater)
    }

    override fun onPause() {
        super.onPause()
        // Passing null removes every pending callback and message on this handler, which ends the
        // self-reposting loop while the fragment is paused.
        handler.removeCallbacksAndMessages(null)
    }

    companion object
}
