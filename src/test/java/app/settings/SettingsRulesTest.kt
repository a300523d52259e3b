/*
 * Three tests check settings rules directly against their stores, with no screen shown. One loads
 * sound settings per notification type from JSON in AppPrefs2. One turns the notification stream's
 * level into a stored volume step. One parses a server list into the current URL and the Retrofit
 * base, then restores RestManager's earlier base URL for the tests that follow.
 */
package app.settings

import android.media.AudioManager
import app.core.AppPrefs
import app.core.AppPrefs2
import app.core.NotificationSoundSettingsLoader
import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings.Type
import com.telsaria.taxi.mobile.driver.network.RestManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import providers.ComponentHolder

/** The rules the settings rest on: sound defaults, the volume steps and the server list. */
@RunWith(RobolectricTestRunner::class)
class SettingsRulesTest {

    @Test
    fun soundsDefaultToSoundWithoutVibrationAndANewJobAlwaysHasBoth() {
        // Nothing is stored for RANK yet, so the loader's default applies: sound on, vibration
        // off.
        assertEquals(LocalNotificationSoundSettings(true, false), NotificationSoundSettingsLoader.loadSettings(Type.RANK))
        AppPrefs2.preferences.edit().putString("RANK", """{"soundEnable":false,"vibrationEnable":true}""")
            .putString("NEW_JOB_RECEIVED", """{"soundEnable":false,"vibrationEnable":false}""").commit()
        assertEquals(LocalNotificationSoundSettings(false, true), NotificationSoundSettingsLoader.loadSettings(Type.RANK))
        // NEW_JOB_RECEIVED was stored with both switched off, yet it loads with both on.
        assertEquals(LocalNotificationSoundSettings(true, true), NotificationSoundSettingsLoader.loadSettings(Type.NEW_JOB_RECEIVED))
    }

    @Test
    fun theSystemVolumeIsStoredAsTheNearestSettingsStep() {
        val observer = ComponentHolder.getComponent().volumeObserver
        val audio = shadowOf(observer.audioManager)
        audio.setStreamMaxVolume(8)
        // With a maximum of 8, level 1 (0.125) stores 0.25 and level 5 (0.625) stores 0.5.
        for ((level, step) in listOf(0 to 0f, 1 to 0.25f, 5 to 0.5f, 6 to 0.75f, 8 to 1f)) {
            observer.audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, level, 0)
            observer.onChange(false)
            // The -1 default makes a missing write fail instead of passing as 0.
            assertEquals("level $level of 8", step, AppPrefs2.preferences.getFloat("SOUNDS_VOLUME", -1f))
        }
    }

    @Test
    fun aServerListSwitchesToItsFirstUsableUrl() {
        val previous = RestManager.retrofit.baseUrl()
        assertNull(AppPrefs.ServerUrls.normalizeUrl("ftp://files.example"))
        // The scheme and host are lower-cased, and the surrounding spaces and trailing slash are
        // dropped.
        assertEquals("https://a.example", AppPrefs.ServerUrls.normalizeUrl(" HTTPS://A.example/ "))
        // Entries are split on semicolons; the ftp entry is skipped, so B becomes current.
        RestManager.updateServerUrls("ftp://files.example; https://B.example/;http://c.example")
        assertEquals("https://b.example", AppPrefs.ServerUrls.getCurrentServerUrl())
        assertEquals("https://b.example/driver-ws/v2/", RestManager.retrofit.baseUrl().toString())
        // RestManager outlives this test in the run: the next test's stand-in is not this server.
        RestManager.retrofit = RestManager.retrofit.newBuilder().baseUrl(previous).build()
    }
}
