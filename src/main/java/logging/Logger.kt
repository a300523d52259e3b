/*
 * Forwards each named log call to LogCompat at a fixed priority, so several aliases land on the
 * same level and nothing is written until a tree is planted. LogCompat formats messages that have
 * params with String.format and writes them unchanged when the format does not fit.
 */
package logging

import logcompat.LogCompat

/**
 * The app's named log calls; each writes through [LogCompat] at the level its name gives.
 */
object Logger {

    /**
     * This logger, for callers that name a default instance.
     */
    val Default: Logger get() = this

    /**
     * Plain log writes at WARN, not INFO, as do logAction and logEvent.
     */
    @JvmStatic
    fun log(message: String, vararg params: Any?) = LogCompat.warning(message, *params)

    @JvmStatic
    fun logWarning(message: String, vararg params: Any?) = LogCompat.warning(message, *params)

    fun warn(message: String, vararg params: Any?) = LogCompat.warning(message, *params)

    fun w(message: String, vararg params: Any?) = LogCompat.warning(message, *params)

    fun logW(message: String, vararg params: Any?) = LogCompat.warning(message, *params)

    fun logAction(message: String, vararg params: Any?) = LogCompat.warning(message, *params)

    fun logEvent(message: String, vararg params: Any?) = LogCompat.warning(message, *params)

    @JvmStatic
    fun logInfo(message: String, vararg params: Any?) = LogCompat.info(message, *params)

    fun info(message: String, vararg params: Any?) = LogCompat.info(message, *params)

    fun logI(message: String, vararg params: Any?) = LogCompat.info(message, *params)

    /**
     * The params are dropped and the message is written at INFO as given, so a literal % is kept.
     */
    fun logPlain(message: String, vararg params: Any?) = LogCompat.logRaw(message)

    @JvmStatic
    fun logError(message: String, vararg params: Any?) = LogCompat.error(message, *params)

    fun error(message: String, vararg params: Any?) = LogCompat.error(message, *params)

    /**
     * With no message, LogCompat writes the throwable's stack trace text at ERROR.
     */
    fun error(t: Throwable) = LogCompat.error(t)

    @JvmStatic
    fun debug(message: String, vararg params: Any?) = LogCompat.debug(message, *params)

    fun d(message: String, vararg params: Any?) = LogCompat.debug(message, *params)

    fun logDebug(message: String, vararg params: Any?) = LogCompat.debug(message, *params)

    fun verbose(message: String, vararg params: Any?) = LogCompat.verbose(message, *params)

    fun logVerbose(message: String, vararg params: Any?) = LogCompat.verbose(message, *params)

    fun logMasked(message: String, vararg params: Any?) = LogMasker.logMasked(message, null, *params)
}
