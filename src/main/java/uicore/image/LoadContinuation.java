package uicore.image;

import bw.a_2;

import cw.d_2;
import cw.f_2;

import wv.q_2;

// Continuation of the unsized load in StripeImageLoader; wraps a completed value in a result.
@f_2(f = "StripeImageLoader.kt", l = {58}, m = "load-gIAlu-s", c = "com.stripe.android.uicore.image.StripeImageLoader")
public final class LoadContinuation extends d_2 {
    public Object result;
    public int label;
    public final StripeImageLoader imageLoader;

    public LoadContinuation(StripeImageLoader imageLoader2, d_2 continuationImpl) {
        super(continuationImpl);
        this.imageLoader = imageLoader2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label tells h that it is resuming with this continuation.
        this.label |= Integer.MIN_VALUE;
        Object value = this.imageLoader.h(null, this);
        // Only a completed value is wrapped in q_2; the suspension marker passes through
        // untouched.
        return value == a_2.COROUTINE_SUSPENDED ? value : new q_2<>(value);
    }
}
