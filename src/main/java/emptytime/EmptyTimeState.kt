package emptytime

/**
 * What the empty-time widget shows (EmptyTimeInteractor.countdown): nothing, or the time left.
 */
sealed interface EmptyTimeState {
    object NoTime : EmptyTimeState

    /**
     * [remaining] and [total] are clocks; [isWarning] while the last answer is stale, and
     * [connectionTimeout] (seconds without an answer) once that is longer than the setting.
     */
    data class Countdown(
        val remaining: String,
        val total: String,
        val queueNumber: Int,
        val isWarning: Boolean,
        val connectionTimeout: Long?,
    ) : EmptyTimeState
}
