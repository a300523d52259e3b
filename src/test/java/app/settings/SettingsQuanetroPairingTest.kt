package app.settings

import app.start.StartRun
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.view.View
import app.common.PermissionUtils
import app.core.AppPrefs2
import app.service.jobs.QuanetroMeterJobTest.Companion.meterSettings
import app.statusflow.JobFlowRun
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.meter.MeterStandIn

/**
 * Taximeter pairing from the settings: the server turns the taximeter on during the shift; main screen → menu → Settings → Bluetooth
 * devices → the taximeter row, and the driver picks the meter the search found.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsQuanetroPairingTest {
    @Test
    fun theDriverPairsTheMeterFromTheSettings() {
        val run = JobFlowRun()
        val activity = run.mainScreen()
        run.serverSends("DriverSettingsUpdated", meterSettings("OPTIONAL", run.backend.baseUrl()))
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*PermissionUtils.getBluetoothPermissions().toTypedArray())
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice("00:11:22:33:44:59")
        MeterStandIn.attach(device).use {
            StartRun.tap(activity.findViewById<View>(R.id.menuButton))
            run.tapText(activity, app.getString(R.string.mainMenuFragment_settings))
            run.tapText(activity, app.getString(R.string.settingsFragment_bluetoothDevices))
            // the taximeter row: no meter is paired yet, so a tap opens the device search
            run.awaitText(activity, app.getString(R.string.loginBluetoothDevicesFragment_noneSelected))
            run.tapText(activity, app.getString(R.string.loginBluetoothDevicesFragment_noneSelected))
            run.awaitText(activity, app.getString(R.string.selectBluetoothDeviceFragment_messageQuanetro))
            app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
            run.tapText(activity, MeterStandIn.NAME)

            run.await { AppPrefs2.getPreferences().getString("QUANETRO_MAC", null) != null }
            assertEquals(device.address, AppPrefs2.getPreferences().getString("QUANETRO_MAC", null))
        }
        run.backend.stop()
    }
}
