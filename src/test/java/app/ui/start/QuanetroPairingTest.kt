package app.ui.start

import app.start.StartRun
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.common.PermissionUtils
import app.core.AppPrefs2
import com.telsaria.taxi.mobile.driver.cylatra.ui.CylatraMainActivity
import com.telsaria.taxi.mobile.driver.db.data.BluetoothDeviceType
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import stubs.meter.MeterStandIn

/** J3: at login the driver picks the taximeter the Bluetooth search found; the app connects to it and keeps it. */
@RunWith(RobolectricTestRunner::class)
class QuanetroPairingTest {
    @Test
    fun theDriverPicksTheFoundMeterAndTheAppPairsIt() {
        val app = RuntimeEnvironment.getApplication()
        val backend = BackendStandIn.start()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putString("SERVER_URLS", backend.baseUrl()).putString("CURRENT_SERVER_URL", backend.baseUrl()).commit()
        shadowOf(app).grantPermissions(*PermissionUtils.getBluetoothPermissions().toTypedArray())
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice("00:11:22:33:44:57")
        MeterStandIn.attach(device).use {
            val activity = Robolectric.buildActivity(CylatraMainActivity::class.java).setup().get()
            activity.mainViewModel.postState(MainActivity.State.SelectBluetoothDevice(BluetoothDeviceType.Quanetro))
            val list = await { activity.findViewById<RecyclerView?>(R.id.devicesRecycler) }

            // the search finds the meter: the system reports it to the screen's receiver
            app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
            // the first row is "no device", the second the meter
            val row = await { list.findViewHolderForAdapterPosition(1)?.itemView }
            StartRun.tap(row)

            await { AppPrefs2.getPreferences().getString("QUANETRO_MAC", null) }
            assertEquals(device.address, AppPrefs2.getPreferences().getString("QUANETRO_MAC", null))
        }
        backend.stop()
    }

    private fun <T> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
