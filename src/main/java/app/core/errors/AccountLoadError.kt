/*
 * Wraps an ErrorCause as an account-loading failure, carrying retry and offline flags plus the
 * institution.
 */
package app.core.errors

import app.core.exception.ErrorCause
import com.stripe.android.financialconnections.model.r_2

internal class AccountLoadError(
    val isRetryable: Boolean,
    val isOffline: Boolean,
    val institution: r_2,
    cause: ErrorCause
) : FcWrappingError("AccountLoadError", cause)
