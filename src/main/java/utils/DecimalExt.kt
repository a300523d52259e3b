package utils

import app.common.DecimalUtils
import java.math.BigDecimal

/** Null, 0 or 0.00 counts as zero (DecimalUtils.isNullOrZeroDecimal). */
fun BigDecimal?.isNullOrZeroDecimal(): Boolean = DecimalUtils.isNullOrZeroDecimal(this)
