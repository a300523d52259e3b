package uicore.image;

import bw.a_2;

import cw.d_2;
import cw.f_2;

import wv.q_2;

// Continuation of the unsized network load in StripeImageLoader; wraps a completed value in a result.
@f_2(f = "StripeImageLoader.kt", l = {111}, m = "loadFromNetwork-gIAlu-s", c = "com.stripe.android.uicore.image.StripeImageLoader")
public final class LoadFromNetworkSizedContinuation extends d_2 {
    public StripeImageLoader imageLoader;
    public String url;
    public Object result;
    public int label;
    public final StripeImageLoader imageLoaderOwner;

    public LoadFromNetworkSizedContinuation(StripeImageLoader imageLoader, d_2 continuationImpl) {
        super(continuationImpl);
        this.imageLoaderOwner = imageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        this.result = obj;
        // The sign bit set on label marks this call as a resumption for d, which then reads the
        // saved fields.
        this.label |= Integer.MIN_VALUE;
        Object value = StripeImageLoader.d(this.imageLoaderOwner, null, this);
        // The suspension marker must stay unwrapped; only a finished value is wrapped in q_2.
        return value == coroutineSingletons ? coroutineSingletons : new q_2<>(value);
    }
}
