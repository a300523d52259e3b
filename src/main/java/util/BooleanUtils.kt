package util

/**
 * Null-safe reads of optional flags: null counts as not set.
 */
object BooleanUtils {
    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = value == true

    @JvmStatic
    fun isFalse(value: Boolean?): Boolean = value == false

    /**
     * True unless the value is false: an unknown value counts as true.
     */
    @JvmStatic
    fun isTrueOrNull(value: Boolean?): Boolean = value != false

    @JvmStatic
    fun orFalse(value: Boolean?): Boolean = value ?: false

    @JvmStatic
    fun toBoolean(value: Boolean?): Boolean = value == true
}
