package logging

import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A Timber tree that logs to logcat and keeps the recent lines with their time, so a remote
 * GET_LOGS command can read a time range back.
 */
class LogcatTree : Timber.DebugTree() {

    private val lines = ArrayDeque<Pair<Long, String>>()

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        super.log(priority, tag, message, t)
        synchronized(lines) {
            lines.addLast(System.currentTimeMillis() to "$tag: $message")
            if (lines.size > MAX_LINES) lines.removeFirst()
        }
    }

    /** Appends the lines logged from startTime on, up to endTime when one is given. */
    fun readLog(builder: StringBuilder, startTime: Date, endTime: Date?) {
        val format = SimpleDateFormat("yy/MM/dd HH:mm:ss", Locale.getDefault())
        synchronized(lines) {
            lines.filter { (time, _) -> time >= startTime.time && (endTime == null || time <= endTime.time) }
                .forEach { (time, line) -> builder.append(format.format(Date(time))).append(' ').append(line).append('\n') }
        }
    }

    private companion object {
        const val MAX_LINES = 5000
    }
}
