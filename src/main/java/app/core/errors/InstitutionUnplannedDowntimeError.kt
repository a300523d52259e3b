/*
 * Public error wrapping an ErrorCause for unscheduled institution downtime; it can only be built
 * internally and keeps the institution and a retry flag.
 */
package app.core.errors

import app.core.exception.ErrorCause
import com.stripe.android.financialconnections.model.r_2

class InstitutionUnplannedDowntimeError internal constructor(
    val institution: r_2,
    cause: ErrorCause,
    val isRetryable: Boolean
) : FcWrappingError("InstitutionUnplannedDowntimeError", cause)
