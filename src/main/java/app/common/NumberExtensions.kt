package app.common

/** True for null or 0, as DecimalUtils.isNullOrZero decides it. */
fun Int?.isNullOrZero(): Boolean = DecimalUtils.isNullOrZero(this)
