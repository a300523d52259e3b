/*
 * Turns each log call into one timestamped line, appends it to a log file through
 * RotatingFileWriter and, when a resource switch allows, echoes it to logcat. The path is fixed at
 * construction; writes share the writer's lock and rotate the file after each write. readLog reads
 * the archives and the current file back, using the timestamp prefix that log puts on each line to
 * select a date range.
 */
package logging

import android.util.Log
import app.core.TimeSync
import state.AppState as ProcessLifecycle
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logcompat.LogCompat
import providers.AppContext
import providers.ComponentHolder
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

internal class AppLogTree(private val application: AppContext) : LogCompat.Tree() {
    /**
     * Matches trailing numeric suffixes such as $1$2 on anonymous class names.
     */
    private val anonymousSuffixPattern = Pattern.compile("(\\\$\\d+)+$")
    private val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yy/MM/dd HH:mm:ss.SSS", Locale.ENGLISH)
    private val filePath: String = buildLogFilePath()
    private val fileWriter = RotatingFileWriter(filePath)

    private fun buildLogFilePath(): String {
        val defaultPath = "${application.filesDir.path}${File.separator}app.log"
        // Non-production builds prefer a "<packageName>.logs" folder under the external files dir,
        // falling back to the private path if that dir is missing or the folder cannot be created.
        if (ComponentHolder.getComponent().resources.getBoolean(R.bool.productionEnv)) {
            return defaultPath
        } else {
            // if SDCard is available and accessible then use it, otherwise use private dir
            val logFolder = application.getExternalFilesDir(null)
            if (logFolder != null && logFolder.exists()) {
                val logFile = File(logFolder, application.packageName + ".logs")
                return if (logFile.exists() || logFile.mkdir()) logFile.path + File.separatorChar + "app.log" else defaultPath
            } else {
                return defaultPath
            }
        }
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Without a tag, the class name comes from a fixed frame of a new stack trace, so the
        // result depends on the call depth above this method.
        val tagNormalized = tag ?: extractClassName(Throwable().stackTrace[7].className)
        val time = TimeSync.now().toInstant().atZone(ZoneId.systemDefault())
        val priorityName = when (priority) {
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            Log.WARN -> "W"
            Log.ERROR -> "E"
            Log.ASSERT -> "A"
            else -> "T"
        }
        val state = if (ProcessLifecycle.lifecycle.isBackground == true) "background" else "foreground"
        // Example: "<timestamp> #I[main, Foo, foreground] text"; a 50000-char line is split into
        // 20480, 20480 and 9040 chars, and only the first part carries a timestamp.
        val messageLine = "${timeFormatter.format(time)} #" + String.format(Locale.ENGLISH, "%s[%s, %s, %s] %s",
                priorityName, Thread.currentThread().name, tagNormalized, state, message)
        // over-long lines are split into 20480-char chunks, one per line
        val messageCut = if (messageLine.length <= 20480) messageLine else
            messageLine.chunked(20480).joinToString("\n")
        // Write failures only reach logcat, so logging never throws to the caller.
        try {
            writeToFile(messageCut, t)
        } catch (e: Exception) {
            Log.e("AppLogTree", "Failed to write the log file", e)
        }
        // Unlisted priorities are not echoed, while VERBOSE is echoed even though the file records
        // it as "T".
        if (application.resources.getBoolean(R.bool.logcatEnabled)) {
            when (priority) {
                Log.VERBOSE -> Log.v(tagNormalized, messageCut, t)
                Log.DEBUG -> Log.d(tagNormalized, messageCut, t)
                Log.INFO -> Log.i(tagNormalized, messageCut, t)
                Log.WARN -> Log.w(tagNormalized, messageCut, t)
                Log.ERROR, Log.ASSERT -> Log.e(tagNormalized, messageCut, t)
            }
        }
    }

    /**
     * Example: "a.b.Outer$Inner$1$2" loses "$1$2", then the package, then everything from "$",
     * giving "Outer"; results are cut to 40 chars.
     */
    private fun extractClassName(fullClassName: String): String {
        var className = fullClassName
        val m = anonymousSuffixPattern.matcher(className)

        if (m.find()) {
            className = m.replaceAll("")
        }

        className = className.substring(className.lastIndexOf('.') + 1)
        if (className.contains("$")) {
            className = className.split("\$")[0]
        }
        if (className.length > 40) {
            className = className.substring(0, 40)
        }
        return className
    }

    /**
     * A null bound leaves that side of the range open.
     */
    suspend fun readLog(builder: StringBuilder, minDate: Date?, maxDate: Date?) {

        // Appends the lines from minDate on; returns true once a line later than maxDate is reached
        fun readFile(path: String): Boolean {
            val file = File(path).takeIf(File::exists) ?: return false
            var found = false
            var reachedMaxDate = false
            try {
                BufferedReader(FileReader(file)).use { reader ->
                    while (true) {
                        val line = reader.readLine() ?: break
                        var date: Date? = null
                        // 21 is the length of the timeFormatter output; shorter or unparsable
                        // lines count as undated.
                        if (line.length >= 21) {
                            val dateString = line.substring(0, 21)
                            try {
                                date = Date.from(LocalDateTime.parse(dateString, timeFormatter)
                                    .atZone(ZoneId.systemDefault()).toInstant())
                            } catch (e: DateTimeParseException) {}
                        }
                        // Undated lines, such as stack traces and split continuations, are kept
                        // only after a dated line in range, so they stay with their entry.
                        if (date != null) {
                            if (minDate != null && date.before(minDate)) continue
                            found = true
                            if (maxDate != null && date.after(maxDate)) {
                                reachedMaxDate = true
                                break
                            }
                        } else if (!found) {
                            continue
                        }
                        builder.appendLine(line)
                    }
                }
            } catch (e: IOException) {
                LogCompat.logger.logFailure(e, "Failed to read log file: %s", path)
            }
            return reachedMaxDate
        }

        // archives are read from the oldest (.40) to the newest (.1), then the current file
        val startAt = (40 downTo 1).firstNotNullOfOrNull {
            val path = "$filePath.$it"
            // The first file that reaches a line past maxDate stops the scan, and the current file
            // is then not read.
            if (withContext(Dispatchers.IO) { readFile(path) }) path else null
        }

        if (startAt != null) return

        withContext(Dispatchers.IO) { readFile(filePath) }
    }

    private fun writeToFile(message: String, t: Throwable?) {
        // The stack trace lines carry no timestamp, so readLog keeps them with this entry.
        val text = if (t != null) message + "\n" + Log.getStackTraceString(t) else message
        synchronized(fileWriter.lock) {
            try {
                // If reopening fails, the message is dropped.
                val writer = fileWriter.writer ?: fileWriter.openWriter() ?: return
                writer.write(text)
                writer.newLine()
                writer.flush()
                fileWriter.rotate()
            } catch (e: IOException) {
                // Clearing the writer makes the next call reopen the file.
                try { fileWriter.writer?.close() } catch (e: IOException) {} finally { fileWriter.writer = null }
            }
        }
    }
}
