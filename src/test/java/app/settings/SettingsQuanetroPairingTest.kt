package app.settings

import app.start.StartRun
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.common.PermissionUtils
import app.core.AppPrefs2
import app.service.jobs.QuanetroMeterJobTest.Companion.meterSettings
import app.statusflow.JobFlowRun
import com.telsaria.taxi.mobile.driver.cylatra.ui.CylatraMainActivity
import com.telsaria.taxi.mobile.driver.db.data.enums.MenuItemTypeImpl
import com.telsaria.taxi.mobile.driver.ui.menu.MenuContainerFragment
import com.telsaria.taxi.mobile.driver.ui.menu.MenuFragment
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.meter.MeterStandIn
import java.time.Duration

/** J3 from the settings: Settings → Bluetooth devices → the taximeter row; the driver picks the found meter. */
@RunWith(RobolectricTestRunner::class)
class SettingsQuanetroPairingTest {
    @Test
    fun theDriverPairsTheMeterFromTheSettings() {
        val run = JobFlowRun()
        run.serverSends("DriverSettingsUpdated", meterSettings("OPTIONAL", run.backend.baseUrl()))
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*PermissionUtils.getBluetoothPermissions().toTypedArray())
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice("00:11:22:33:44:59")
        MeterStandIn.attach(device).use {
            val activity = Robolectric.buildActivity(CylatraMainActivity::class.java).setup().get()
            val menu = MenuContainerFragment()
            activity.supportFragmentManager.beginTransaction().add(R.id.mainActivity_fullscreenLayout, menu).commitNow()
            val screen = { menu.childFragmentManager.findFragmentById(R.id.fragment_container) }
            run.await { screen() is MenuFragment }
            (screen() as MenuFragment).onMenuItemClick(MenuItemTypeImpl.SETTINGS)
            run.await { screen() is SettingsFragment }

            tapRow(run, screen()!!) { textOf(it).contains(app.getString(R.string.settingsFragment_bluetoothDevices)) }
            run.await { screen() is BluetoothDevicesFragment }
            // the taximeter row: no meter is paired yet, so a tap opens the device search
            tapRow(run, screen()!!) { true }
            val search = { (screen() as? BluetoothDeviceFragment)?.childFragmentManager?.fragments?.firstOrNull()?.view }
            run.await { search() != null }
            app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
            // the first row is "no device", the second the meter
            tapRow(run, screen()!!, 1) { true }

            run.await { AppPrefs2.getPreferences().getString("QUANETRO_MAC", null) != null }
            assertEquals(device.address, AppPrefs2.getPreferences().getString("QUANETRO_MAC", null))
        }
        run.backend.stop()
    }

    private fun textOf(view: View): String =
        if (view is TextView) view.text.toString()
        else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).joinToString(" ") { textOf(g.getChildAt(it)) } } ?: ""

    /** Taps the first row, from [from] on, of the screen's list (the innermost one) that [matches]. */
    private fun tapRow(run: JobFlowRun, screen: Fragment, from: Int = 0, matches: (View) -> Boolean) {
        var row: View? = null
        run.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            val lists = mutableListOf<RecyclerView>()
            fun find(v: View) { if (v is RecyclerView) lists += v else if (v is android.view.ViewGroup) (0 until v.childCount).forEach { find(v.getChildAt(it)) } }
            find(screen.requireView())
            val list = lists.lastOrNull() ?: return@await false
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 3000)
            row = (from until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }.firstOrNull(matches)
            row != null
        }
        StartRun.tap((row!!.findViewById<View?>(R.id.contentLayout) ?: row!!))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }
}
