/*
 * Runs the c_2 operation's a method on the h_2 request on whatever thread executes this Runnable,
 * then posts the outcome back through the Handler as the message's obj.
 */
package com.sylatix.gateway.android.sdk;

import android.os.Handler;
import android.os.Message;

public final class b_2 implements Runnable {

    public final c_2 c;
    public final Handler e;
    public final h_2 s;

    public b_2(c_2 gatewayOperation, Handler handler, h_2 requestParams) {
        this.c = gatewayOperation;
        this.e = handler;
        this.s = requestParams;
    }

    @Override
    public final void run() {
        c_2 gatewayOperation = this.c;
        h_2 requestParams = this.s;
        Handler handler2 = this.e;
        Message obtainMessage = handler2.obtainMessage();
        try {
            obtainMessage.obj = gatewayOperation.a(requestParams);
        } catch (Exception e) {
            // A failure is sent as the payload instead of propagating, so the handler must check
            // whether obj is an Exception.
            obtainMessage.obj = e;
        }
        handler2.sendMessage(obtainMessage);
    }
}
