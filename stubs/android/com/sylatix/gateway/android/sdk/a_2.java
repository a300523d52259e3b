/*
 * STAND-IN for the card gateway SDK (com.sylatix.gateway.android.sdk, not served here): the Handler
 * callback that hands a gateway call's result (Message.obj, as b_2 posts it: the answer, or the
 * Exception) to the caller's GatewayCallback.
 */
package com.sylatix.gateway.android.sdk;

import android.os.Handler;
import android.os.Message;

public final class a_2 implements Handler.Callback {
    public final c_2 a;
    public final GatewayCallback b;

    public a_2(c_2 gateway, GatewayCallback callback) {
        this.a = gateway;
        this.b = callback;
    }

    @Override
    public boolean handleMessage(Message message) {
        Object result = message.obj;
        if (result instanceof Throwable) {
            b.onError((Throwable) result);
        } else {
            b.onSuccess((g_2) result);
        }
        return true;
    }
}
