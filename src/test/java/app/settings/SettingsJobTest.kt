package app.settings

import app.start.StartRun
import android.content.Context
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.core.AppPrefs
import app.core.AppPrefs2
import app.statusflow.JobFlowRun
import com.telsaria.taxi.mobile.driver.cylatra.ui.CylatraMainActivity
import com.telsaria.taxi.mobile.driver.db.data.enums.MenuItemTypeImpl
import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import com.telsaria.taxi.mobile.driver.ui.menu.MenuContainerFragment
import com.telsaria.taxi.mobile.driver.ui.menu.MenuFragment
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.time.Duration
import kotlinx.coroutines.runBlocking
import app.repository.LoginRepositoryHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import providers.ComponentHolder
import stubs.backend.BackendStandIn
import ui.start.vm.GetDriverStateViewModel

/** J28: the settings screens, opened from the menu, store each setting where the app reads it. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {
    private val run = JobFlowRun()
    private val activity = Robolectric.buildActivity(CylatraMainActivity::class.java).setup()
    private val menu get() = activity.get().supportFragmentManager.findFragmentById(R.id.mainActivity_fullscreenLayout) as MenuContainerFragment

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    private fun screen(): Fragment = menu.childFragmentManager.findFragmentById(R.id.fragment_container)!!
    private fun dialog(): Fragment = activity.get().supportFragmentManager.fragments.last()
    private fun tap(id: Int, on: Fragment = screen()) { StartRun.tap(on.requireView().findViewById<View>(id)); idle() }
    private fun back() { menu.childFragmentManager.popBackStackImmediate(); idle() }
    private fun openRow(row: Int) {
        val list = screen().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        run.await { (list.adapter?.itemCount ?: 0) > 3 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 3000)
        StartRun.tap(list.findViewHolderForAdapterPosition(row)!!.itemView); idle()
    }

    @Test
    fun eachSettingTakesEffectWhereTheAppReadsIt() {
        activity.get().supportFragmentManager.beginTransaction().add(R.id.mainActivity_fullscreenLayout, MenuContainerFragment()).commitNow()
        idle()
        (screen() as MenuFragment).onMenuItemClick(MenuItemTypeImpl.SETTINGS)
        run.await { screen() is SettingsFragment }

        // Sounds: vibration chosen for "other sounds" makes the app's sound player vibrate, until sounds are switched off
        openRow(3); tap(R.id.notificationSettingsLayout); tap(R.id.otherSoundsLayout)
        tap(R.id.vibrationCheckBox, dialog()); tap(R.id.buttonsConfirmView_positiveButtonView, dialog())
        val vibrator = RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        ComponentHolder.getComponent().notificationSoundManager().playAlert(LocalNotificationSoundSettings.Type.OTHER)
        assertTrue(shadowOf(vibrator).isVibrating)
        vibrator.cancel(); tap(R.id.enableSoundsCheckBox)
        ComponentHolder.getComponent().notificationSoundManager().playAlert(LocalNotificationSoundSettings.Type.OTHER)
        assertFalse(shadowOf(vibrator).isVibrating)
        back(); back()

        // Start menu: "on break" is the status the app asks the server for at the next start
        openRow(2); tap(R.id.startMenuLayout); tap(R.id.onBreak)
        GetDriverStateViewModel()
        run.await { run.serverStatus() == "ON_BREAK" }
        back()

        // Fonts: the largest total scale is applied by the activity when it is rebuilt on leaving the screen
        tap(R.id.fontsLayout)
        screen().requireView().findViewById<View>(R.id.fontSizeSeekBar).findViewById<SeekBar>(R.id.settingsSeekBar).progress = 2
        back()
        assertEquals(1.5f, activity.get().resources.configuration.fontScale)
        // Buttons and miscellaneous open there too; night mode chosen is applied to the app at once
        tap(R.id.buttonsLayout); assertTrue(screen() is DisplayButtonsFragment); back()
        tap(R.id.miscellaneousLayout); tap(R.id.nightModeButton)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        back(); back()

        // Connections: five taps show the server setting; a new server takes the app's next request
        openRow(0)
        assertEquals(View.GONE, screen().requireView().findViewById<View>(R.id.serverInfoLayout).visibility)
        repeat(5) { tap(R.id.applicationInfoLayout) }
        tap(R.id.serverInfoLayout)
        val other = BackendStandIn.start()
        other.addDriver("demo", "demo", "Demo Driver", "D1", "DEMO-1")
        dialog().requireView().findViewById<EditText>(R.id.uriEditText).setText(" " + other.baseUrl() + " ")
        tap(R.id.buttonsConfirmView_positiveButtonView, dialog())
        assertEquals(other.baseUrl(), AppPrefs.ServerUrls.getCurrentServerUrl())
        runBlocking { LoginRepositoryHolder.getInstance().login("demo", "demo", "", false) }
        assertTrue(other.log.toString(), other.log.any { it.contains("login") })
        back()

        // Personal info: the driver's details and licences
        openRow(4); assertTrue(screen() is SettingsInfoFragment); back()

        // System: voice control is switched on for the app's voice control job; a reset clears every stored setting
        openRow(1); tap(R.id.voiceControlCheckBox)
        assertTrue(AppPrefs2.preferences.getBoolean("VOICE_CONTROL", false))
        tap(R.id.repairModeLayout); assertTrue(screen() is RepairModeFragment); back()
        tap(R.id.resetSettingsLayout); tap(R.id.buttonsConfirmView_positiveButtonView, dialog())
        assertEquals(listOf("NIGHT_MODE"), AppPrefs2.preferences.all.keys.toList())
    }
}
