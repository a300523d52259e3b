/*
 * Makes the device report a speech recogniser, switches the VOICE_CONTROL preference on and starts
 * the main view model's voice-control job. The constructor returns only once the voice-control
 * fragment is in its layout and a recogniser has been created. After that, say hands a phrase to
 * the latest recogniser as if it had been heard, so say must be called only after construction.
 */
package app.rank

import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import app.core.AppPrefs2
import app.mainscreen.voiceControlStateJob
import app.statusflow.JobFlowRun
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.ui.main.voice_control.VoiceControlFragment
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer

/** The app's voice control turned on (a device with a speech recogniser), the way the ranks and line-job jobs are started. */
class Voice(run: JobFlowRun, activity: MainActivity) {
    init {
        val recogniser = ComponentName("com.example.speech", "com.example.speech.Recogniser")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addServiceIfNotPresent(recogniser)
            // The filter on RecognitionService.SERVICE_INTERFACE is what makes the fake service
            // count as a recogniser when the app looks for one.
            addIntentFilterForService(recogniser, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        }
        // commit writes synchronously, so the job started on the next line already reads voice
        // control as on.
        AppPrefs2.preferences.edit().putBoolean("VOICE_CONTROL", true).commit()
        activity.mainViewModel.launch { activity.mainViewModel.voiceControlStateJob() }
        run.await { activity.supportFragmentManager.findFragmentById(R.id.mainActivity_voiceControlLayout) is VoiceControlFragment }
        run.await { ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null }
    }

    /**
     * The phrase is sent as the only recognition candidate in the results bundle.
     */
    fun say(phrase: String) = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        .triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(phrase)) })
}
