/*
 * Holds one appending writer on the log path, opened at construction and shared by callers that
 * synchronize on lock, and rolls the file into numbered archives once it grows large.
 */
package logging

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException

internal class RotatingFileWriter(val filePath: String) {

    var writer: BufferedWriter? = null
    val lock = Any()

    init {
        synchronized(lock) { openWriter() }
    }

    fun openWriter(): BufferedWriter? = try {
        val file = File(filePath)
        file.parentFile?.takeUnless { it.exists() }?.mkdirs()
        BufferedWriter(FileWriter(file, true)).also { writer = it }
    } catch (e: IOException) {
        writer = null
        null
    }

    fun rotate() {
        val file = File(filePath)
        // Below 524288 bytes nothing happens; at or above it, the file becomes .1 and a fresh one
        // is opened.
        if (file.length() < 524288L) return
        try { writer?.close() } catch (e: IOException) {} finally { writer = null }
        // Shift archives: "<path>.N" becomes "<path>.N+1", the oldest one (.40) is dropped
        File("$filePath.40").takeIf { it.exists() }?.delete()
        for (i in 39 downTo 1) {
            File("$filePath.$i").takeIf { it.exists() }?.renameTo(File("$filePath.${i + 1}"))
        }
        file.renameTo(File("$filePath.1"))
        openWriter()
    }
}
