/*
 * Starts the main activity under Robolectric with a speech recognition service registered on the
 * shadow package manager and voice control switched on. It then starts the voice control job the
 * way the app does after login, and feeds phrases into the shadow recogniser as recognition
 * results. Two phrases must reach real actions: "go online" must change the server status that
 * JobFlowRun reports, and "emergency" must bring the emergency view model to success. The steps
 * run in order: service, preference, job, then waiting for the fragment and recogniser before
 * anything is said.
 */
package app.voicecontrol

import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import app.core.AppPrefs2
import app.mainscreen.voiceControlStateJob
import app.statusflow.JobFlowRun
import com.telsaria.taxi.mobile.driver.cylatra.ui.CylatraMainActivity
import androidx.lifecycle.ViewModelProvider
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.main.vm.EmergencyRequestViewModel
import com.telsaria.taxi.mobile.driver.ui.main.voice_control.VoiceControlFragment
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer

/** With voice control on, a phrase the device's speech recogniser hears runs its command. */
@RunWith(RobolectricTestRunner::class)
class VoiceControlJobTest {
    @Test
    fun aSpokenCommandRunsItsAction() {
        val run = JobFlowRun()
        // The device has a speech recogniser.
        val recogniser = ComponentName("com.example.speech", "com.example.speech.Recogniser")
        // A service answering RecognitionService.SERVICE_INTERFACE is what lets the platform
        // report speech recognition as available on the test device.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addServiceIfNotPresent(recogniser)
            addIntentFilterForService(recogniser, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        }
        val activity = Robolectric.buildActivity(CylatraMainActivity::class.java).setup().get()
        // commit rather than apply, so the flag is written before the job below reads it.
        AppPrefs2.preferences.edit().putBoolean("VOICE_CONTROL", true).commit()
        // As startMainServices does after login.
        activity.mainViewModel.launch { activity.mainViewModel.voiceControlStateJob() }
        // Both waits must pass before say() is used, because say() takes the latest recogniser and
        // there is none until the fragment has created it.
        run.await { activity.supportFragmentManager.findFragmentById(R.id.mainActivity_voiceControlLayout) is VoiceControlFragment }
        run.await { ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null }
        // Each call hands over a single phrase as the whole RESULTS_RECOGNITION list.
        fun say(phrase: String) = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
            .triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(phrase)) })

        say("go online")
        run.await { run.serverStatus() == "ONLINE" }
        say("emergency")
        val emergency = ViewModelProvider(activity)[EmergencyRequestViewModel::class.java]
        run.await { emergency.state.value is ScreenState.Success<*> }
    }
}
