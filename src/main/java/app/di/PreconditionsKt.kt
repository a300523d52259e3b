package app.di

/**
 * Throws an [IllegalArgumentException] with the given [message].
 */
inline fun fail(message: String): Nothing {
    // Returning Nothing lets callers use this in elvis and when branches.
    throw IllegalArgumentException(message)
}
