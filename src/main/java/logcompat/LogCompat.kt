package logcompat

import android.util.Log

/**
 * The app's log front: each message goes to every planted [Tree] with its priority. With no tree
 * planted nothing is written.
 */
object LogCompat {

    /**
     * One log output. A tag set on [tag] applies to the next message on the same thread only.
     */
    abstract class Tree {
        val tag = ThreadLocal<String>()

        abstract fun log(priority: Int, tag: String?, message: String, t: Throwable?)

        internal fun dispatch(priority: Int, message: String, t: Throwable?) {
            val explicitTag = tag.get()
            if (explicitTag != null) tag.remove()
            log(priority, explicitTag, message, t)
        }
    }

    private val forest = ArrayList<Tree>()

    @Volatile
    private var treeArray: Array<Tree> = emptyArray()

    /**
     * The planted trees, oldest first.
     */
    val trees: List<Tree> get() = treeArray.toList()

    /**
     * This object, for callers that log through a named logger.
     */
    val logger: LogCompat get() = this

    val defaultObject: LogCompat get() = this

    fun plant(tree: Tree) {
        synchronized(forest) {
            forest.add(tree)
            treeArray = forest.toTypedArray()
        }
    }

    /**
     * A message that is not a valid format for its arguments is written as it is.
     */
    private fun format(message: String, params: Array<out Any?>): String =
        if (params.isEmpty()) message else try {
            String.format(message, *params)
        } catch (e: java.util.IllegalFormatException) {
            message
        }

    private fun dispatch(priority: Int, t: Throwable?, message: String?, params: Array<out Any?>) {
        val text = when {
            message == null -> t?.let { Log.getStackTraceString(it) } ?: return
            else -> format(message, params)
        }
        for (tree in treeArray) tree.dispatch(priority, text, t)
    }

    fun verbose(message: String, vararg params: Any?) = dispatch(Log.VERBOSE, null, message, params)

    fun debug(message: String, vararg params: Any?) = dispatch(Log.DEBUG, null, message, params)

    fun info(message: String, vararg params: Any?) = dispatch(Log.INFO, null, message, params)

    fun warning(message: String, vararg params: Any?) = dispatch(Log.WARN, null, message, params)

    fun error(message: String, vararg params: Any?) = dispatch(Log.ERROR, null, message, params)

    fun error(t: Throwable, message: String? = null) = dispatch(Log.ERROR, t, message, emptyArray())

    fun e(t: Throwable, message: String? = null) = error(t, message)

    fun d(t: Throwable) = dispatch(Log.DEBUG, t, null, emptyArray())

    fun log(t: Throwable) = dispatch(Log.WARN, t, null, emptyArray())

    fun logError(message: String, vararg params: Any?) = error(message, *params)

    /**
     * The message as given, never read as a format string.
     */
    fun logRaw(message: String, vararg params: Any?) = dispatch(Log.INFO, null, message, emptyArray())

    fun write(message: String) = dispatch(Log.INFO, null, message, emptyArray())

    fun exception(t: Throwable, message: String) = dispatch(Log.ERROR, t, message, emptyArray())

    fun logFailure(t: Throwable, message: String, vararg params: Any?) = dispatch(Log.ERROR, t, message, params)

    /**
     * Tags the next message of each tree with "REST".
     */
    fun logWithRestTag(message: String) {
        for (tree in treeArray) tree.tag.set("REST")
        logRaw(message)
    }
}
