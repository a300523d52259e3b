package text

/**
 * Log texts that end in a running number, such as a reconnect attempt.
 */
object IndexMessages {
    fun withAttempt(attempt: Int, message: String): String = message + attempt
}
