/*
 * Public error wrapping an ErrorCause for scheduled institution downtime; it can only be built
 * internally and keeps a recoverability flag and endTimeMillis.
 */
package app.core.errors

import app.core.exception.ErrorCause
import com.stripe.android.financialconnections.model.r_2

class InstitutionPlannedDowntimeError internal constructor(
    val institution: r_2,
    val isRecoverable: Boolean,
    val endTimeMillis: Long,
    cause: ErrorCause
) : FcWrappingError("InstitutionPlannedDowntimeError", cause)
