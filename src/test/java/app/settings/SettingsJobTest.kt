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
import app.core.AppPrefs
import app.core.AppPrefs2
import app.statusflow.JobFlowRun
import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import com.telsaria.taxi.mobile.driver.ui.menu.MenuContainerFragment
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.time.Duration
import kotlinx.coroutines.runBlocking
import app.repository.LoginRepositoryHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import providers.ComponentHolder
import stubs.backend.BackendStandIn
import ui.start.vm.GetDriverStateViewModel

/** The settings screens, opened from the menu, store each setting where the app reads it. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {
    private val run = JobFlowRun()
    /** The activity in front (the app rebuilds it when the font scale changes). */
    private val activity get() = androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
        .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED).single() as androidx.fragment.app.FragmentActivity
    private fun <T : Fragment> find(fm: androidx.fragment.app.FragmentManager, type: Class<T>): T? = fm.fragments.firstNotNullOfOrNull {
        if (type.isInstance(it)) type.cast(it) else if (it.isAdded) find(it.childFragmentManager, type) else null
    }
    private val menu get() = find(activity.supportFragmentManager, MenuContainerFragment::class.java)!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    private fun screen(): Fragment = menu.childFragmentManager.findFragmentById(R.id.fragment_container)!!
    private fun dialog(): Fragment = activity.supportFragmentManager.fragments.last()
    private fun tap(id: Int, on: Fragment = screen()) { StartRun.tap(on.requireView().findViewById<View>(id)); idle() }
    /** A driver's tap on the row, box or button of the screen (or dialog) that reads the text. */
    private fun tapLabel(text: Int, on: Fragment = screen()) { run.tapText(activity, activity.getString(text), on.requireView()); idle() }
    private fun back() = tap(R.id.toolbar_backButtonImageView)

    @Test
    fun eachSettingTakesEffectWhereTheAppReadsIt() {
        run.mainScreen()
        // started as MainActivityViewModel.startMainServices starts it after login: its Listen401Job ends a refused session
        org.robolectric.Robolectric.buildService(com.telsaria.taxi.mobile.driver.service.MainForegroundService::class.java).create().startCommand(0, 1)
        StartRun.tap(activity.findViewById<View>(R.id.menuButton))
        run.tapText(activity, activity.getString(R.string.mainMenuFragment_settings))
        run.await { screen() is SettingsFragment }

        // Sounds: vibration chosen for "other sounds" makes the app's sound player vibrate, until sounds are switched off
        tapLabel(R.string.settingsFragment_sounds); tapLabel(R.string.settingsSounds_notifications)
        tapLabel(R.string.soundsNotificationSettingsFragment_otherSounds)
        tapLabel(R.string.soundsNotificationSettingsFragment_vibrationOption, dialog()); tapLabel(R.string.common_ok, dialog())
        val vibrator = RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        ComponentHolder.getComponent().notificationSoundManager().playAlert(LocalNotificationSoundSettings.Type.OTHER)
        assertTrue(shadowOf(vibrator).isVibrating)
        vibrator.cancel(); tapLabel(R.string.settingsSounds_enable)
        ComponentHolder.getComponent().notificationSoundManager().playAlert(LocalNotificationSoundSettings.Type.OTHER)
        assertFalse(shadowOf(vibrator).isVibrating)
        back(); back()

        // Start menu: "on break" is the status the app asks the server for at the next start
        tapLabel(R.string.settingsFragment_display); tapLabel(R.string.settingsDisplay_startMenu); tapLabel(R.string.driverStatus_ON_BREAK)
        GetDriverStateViewModel()
        run.await { run.serverStatus() == "ON_BREAK" }
        back()

        // Fonts: the largest total scale is applied by the activity when it is rebuilt on leaving the screen
        tapLabel(R.string.settingsDisplay_fonts)
        // a tap near the end of the seek bar, where its largest value is
        app.heatzones.tapAt(screen().requireView().findViewById<View>(R.id.fontSizeSeekBar).findViewById<SeekBar>(R.id.settingsSeekBar), 0.97f, 0.5f)
        back()
        assertEquals(1.5f, activity.resources.configuration.fontScale)
        // Buttons and miscellaneous open there too; night mode chosen is applied to the app at once
        tapLabel(R.string.settingsDisplay_buttons); assertTrue(screen() is DisplayButtonsFragment); back()
        tapLabel(R.string.settingsDisplay_miscellaneous); tapLabel(R.string.settingsMisc_nightMode)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        back(); back()

        // Personal info: the driver's details and licences
        tapLabel(R.string.settingsFragment_personalInfo); assertTrue(screen() is SettingsInfoFragment); back()

        // System: voice control is switched on for the app's voice control job; a reset clears every stored setting
        tapLabel(R.string.settingsFragment_system); tapLabel(R.string.settingsSystem_voiceControl)
        assertTrue(AppPrefs2.preferences.getBoolean("VOICE_CONTROL", false))
        tapLabel(R.string.settingsSystem_repairMode); assertTrue(screen() is RepairModeFragment); back()
        tapLabel(R.string.settingsSystem_resetSettings); tapLabel(R.string.common_ok, dialog())
        assertEquals(listOf("NIGHT_MODE"), AppPrefs2.preferences.all.keys.toList())
        // the app's notice of it shows over the toolbar until it goes
        val done = activity.getString(R.string.systemSettingsFragment_resetSettings_complete)
        run.awaitText(activity, done)
        run.await("the notice gone") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); StartRun.findShownText(done) == null }
        back()

        // Connections: five taps show the server setting; a new server takes the app's next request
        tapLabel(R.string.settingsFragment_connections)
        assertEquals(View.GONE, screen().requireView().findViewById<View>(R.id.serverInfoLayout).visibility)
        repeat(5) { tap(R.id.applicationInfoLayout) }
        tap(R.id.serverInfoLayout)
        val other = BackendStandIn.start()
        other.addDriver("demo", "demo", "Demo Driver", "D1", "DEMO-1")
        StartRun.type(dialog().requireView().findViewById<EditText>(R.id.uriEditText), " " + other.baseUrl() + " ")
        tapLabel(R.string.common_ok, dialog())
        assertEquals(other.baseUrl(), AppPrefs.ServerUrls.getCurrentServerUrl())
        // the new server knows no session of the app's: the app ends it once (no logout after logout) and goes back to
        // its login, where the driver logs in
        var login: app.login.LoginPasswordFragment? = null
        run.await("the login") { idle(); login = find(activity.supportFragmentManager, app.login.LoginPasswordFragment::class.java); login?.view != null }
        assertEquals(other.log.toString(), 1, other.log.count { it.startsWith("auth/logout") })
        StartRun.type(login!!.requireView().findViewById(R.id.loginEditText), "demo")
        StartRun.type(login!!.requireView().findViewById(R.id.passwordEditText), "demo")
        StartRun.tap(login!!.requireView().findViewById(R.id.loginButton))
        run.await("the main screen") { idle(); find(activity.supportFragmentManager, com.telsaria.taxi.mobile.driver.ui.main.MainFragment::class.java)?.view != null }
        assertTrue(other.log.toString(), other.log.any { it.startsWith("auth/login") })
    }
}
