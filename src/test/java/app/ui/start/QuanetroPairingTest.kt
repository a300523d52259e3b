package app.ui.start

import app.start.StartRun
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import app.common.PermissionUtils
import app.core.AppPrefs
import app.core.AppPrefs2
import app.service.jobs.QuanetroMeterJobTest.Companion.meterSettings
import app.statusflow.JobFlowRun
import com.telsaria.taxi.mobile.driver.ui.main.MainFragment
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.meter.MeterStandIn

/**
 * Taximeter pairing at login: the server says the driver uses a taximeter, so after login the app shows its Bluetooth devices step; the
 * driver opens the taximeter row, picks the meter the Bluetooth search found, and with it paired taps Ready: the main
 * screen opens with the meter in use.
 */
@RunWith(RobolectricTestRunner::class)
class QuanetroPairingTest {
    @Test
    fun theDriverPicksTheFoundMeterAndTheAppPairsIt() {
        val run = JobFlowRun()
        run.serverSends("DriverSettingsUpdated", meterSettings("OPTIONAL", run.backend.baseUrl()))
        val app = RuntimeEnvironment.getApplication()
        // the device a driver starts the app on: terms agreed, every permission granted, location and Bluetooth on
        AppPrefs.preferences.edit().putBoolean("TERMS_AND_CONDITIONS_AGREED", true).commit()
        StartRun.grantAll(app)
        StartRun.installPlayServices(app)
        StartRun.storeFcmToken(app)
        shadowOf(app).grantPermissions(*PermissionUtils.getBluetoothPermissions().toTypedArray())
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).setLocationEnabled(true)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice("00:11:22:33:44:57")
        MeterStandIn.attach(device).use {
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className)
                .asSubclass(androidx.fragment.app.FragmentActivity::class.java), launch).setup().get()

            // the Bluetooth devices step: the taximeter row, none selected yet
            run.awaitText(activity, app.getString(R.string.loginBluetoothDevicesFragment_noneSelected))
            run.tapText(activity, app.getString(R.string.loginBluetoothDevicesFragment_noneSelected))
            run.awaitText(activity, app.getString(R.string.selectBluetoothDeviceFragment_title))
            // the search finds the meter: the system reports it to the screen's receiver
            app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
            run.awaitText(activity, MeterStandIn.NAME)
            // the phone bonds with the meter as the app connects to it (Robolectric's adapter keeps no bonds itself)
            shadowOf(adapter).setBondedDevices(setOf(device))
            run.tapText(activity, MeterStandIn.NAME)

            // back on the devices step, the taximeter row shows the meter picked; Ready opens the main screen
            run.awaitText(activity, "${MeterStandIn.NAME} (${device.address})")
            assertEquals(device.address, AppPrefs2.getPreferences().getString("QUANETRO_MAC", null))
            run.tapText(activity, app.getString(R.string.permissionsFragment_readyButton))
            // the main screen, laid out with the meter's alert button
            run.await("the main screen") {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
                activity.supportFragmentManager.fragments.any { it is MainFragment } && StartRun.seen(activity.findViewById(R.id.menuButton))
            }
        }
        run.backend.stop()
    }
}
