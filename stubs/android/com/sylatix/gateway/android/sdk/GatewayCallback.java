/*
 * STAND-IN for the card gateway SDK (com.sylatix.gateway.android.sdk, not served here): the callback
 * a gateway call answers through, on the thread of the Handler that a_2 serves.
 */
package com.sylatix.gateway.android.sdk;

public interface GatewayCallback {
    void onSuccess(g_2 response);

    void onError(Throwable throwable);
}
