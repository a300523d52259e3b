package app.voicecontrol

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import app.repository.BookingRepositoryHolder
import app.repository.DriverRepositoryProvider
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.db.data.getCurrentStop
import com.telsaria.taxi.mobile.driver.ui.main.voice_control.VoiceControlViewModel.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.LogMasker
import uh.EventFlows

/**
 * The voice control: Android's speech recogniser listens while voice control is on, and each
 * recognised command goes to the voice control screen as its state through EventFlows.
 */
object VoiceControlEngine : RecognitionListener {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var recognizer: SpeechRecognizer? = null

    fun start(context: Context) {
        if (recognizer != null || !SpeechRecognizer.isRecognitionAvailable(context)) return
        recognizer = SpeechRecognizer.createSpeechRecognizer(context).also {
            it.setRecognitionListener(this)
            it.startListening(listenIntent())
        }
    }

    fun close() {
        recognizer?.destroy()
        recognizer = null
    }

    /** Runs the command that the recognised phrases name, if any. */
    fun onRecognized(phrases: List<String>) {
        val command = VoiceCommand.match(phrases) ?: return
        LogMasker.logWarning("Voice command: $command")
        scope.launch {
            val state = stateFor(command) ?: return@launch
            EventFlows.mutableEvents.emit(state)
            // A screen opened later must not run the command again from the replay cache.
            EventFlows.mutableEvents.resetReplayCache()
        }
    }

    /**
     * The voice control state of a command; null when the command needs a current job and there
     * is none.
     */
    suspend fun stateFor(command: VoiceCommand): ScreenState? = when (command) {
        VoiceCommand.CALL_CONTROLLER -> State.CallController
        VoiceCommand.CALL_PASSENGER -> BookingRepositoryHolder.getBookingRepository().awaitFirstActiveBooking()
            ?.let { booking -> booking.passengers.firstOrNull()?.let { State.CallPassenger(booking.id, it) } }
        VoiceCommand.NAVIGATE -> BookingRepositoryHolder.getBookingRepository().awaitFirstActiveBooking()
            ?.stops?.getCurrentStop()?.let { State.OpenNavigator(it.address) }
        VoiceCommand.CHAT -> State.OpenControllerChat(DriverRepositoryProvider.getDriverRepository().awaitDriver().id)
        VoiceCommand.HISTORY -> State.OpenHistory
        VoiceCommand.SCHEDULED_JOBS -> State.OpenVelrenix
        VoiceCommand.RANKS -> State.OpenRanks
        VoiceCommand.LEAVE_RANK -> State.LeaveRank()
        VoiceCommand.LOGOUT -> State.Logout
        VoiceCommand.EMERGENCY -> State.Emergency
        VoiceCommand.LINE_JOB -> State.LineJob
        VoiceCommand.ONLINE -> State.ChangeDriverStatus(DriverStatus.ONLINE)
        VoiceCommand.ON_BREAK -> State.ChangeDriverStatus(DriverStatus.ON_BREAK)
        VoiceCommand.OFFLINE -> State.ChangeDriverStatus(DriverStatus.OFFLINE)
    }

    private fun listenIntent() = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)

    // Listening starts again after each result or error until voice control is closed.
    override fun onResults(results: Bundle) {
        onRecognized(results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION).orEmpty())
        recognizer?.startListening(listenIntent())
    }

    override fun onError(error: Int) {
        recognizer?.startListening(listenIntent())
    }

    override fun onReadyForSpeech(params: Bundle?) {}
    override fun onBeginningOfSpeech() {}
    override fun onRmsChanged(rmsdB: Float) {}
    override fun onBufferReceived(buffer: ByteArray?) {}
    override fun onEndOfSpeech() {}
    override fun onPartialResults(partialResults: Bundle?) {}
    override fun onEvent(eventType: Int, params: Bundle?) {}
}
