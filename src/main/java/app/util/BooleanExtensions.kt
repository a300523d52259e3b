package app.util

fun Boolean?.isTrue(): Boolean = this == true

/** The same test read as a property, as some callers do. */
val Boolean?.isTrue: Boolean @JvmName("isTrueProperty") get() = this == true

fun Boolean?.isNotTrue(): Boolean = this != true

fun Boolean?.isFalse(): Boolean = this == false

fun Boolean?.orFalse(): Boolean = this ?: false

@JvmName("isTrueValue")
fun isTrue(value: Boolean?): Boolean = value == true
