package app.repository

import com.sylatix.gateway.android.sdk.GatewayCallback
import com.sylatix.gateway.android.sdk.g_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes PaymentRepository.updateSession with the gateway's answer, or with the gateway's error.
 */
class GatewaySessionCallback(private val continuation: Continuation<g_2>) : GatewayCallback {
    override fun onSuccess(response: g_2) = continuation.resume(response)

    override fun onError(throwable: Throwable) = continuation.resumeWithException(throwable)
}
