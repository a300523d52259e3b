package app.repository

import com.sylatix.gateway.android.sdk.c_2
import com.sylatix.gateway.android.sdk.g_2

/**
 * Puts card data into a card-gateway session (MasterCardSessionCheckoutStep); answers the gateway's
 * reply, or throws the gateway's error.
 */
interface PaymentGateway {
    suspend fun createGatewaySession(gateway: c_2, sessionId: String, apiVersion: String, url: String, payload: g_2): g_2
}
