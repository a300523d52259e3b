package uicore.image;

import bw.a_2;

import cw.d_2;
import cw.f_2;

import wv.q_2;

// Continuation of the sized network load in StripeImageLoader; wraps a completed value in a result.
@f_2(f = "StripeImageLoader.kt", l = {99}, m = "loadFromNetwork-BWLJW6A", c = "com.stripe.android.uicore.image.StripeImageLoader")
public final class LoadFromNetworkContinuation extends d_2 {
    public StripeImageLoader imageLoader;
    public String url;
    public Object result;
    public int label;
    public final StripeImageLoader imageLoaderOwner;

    public LoadFromNetworkContinuation(StripeImageLoader imageLoaderOwner, d_2 continuationImpl) {
        super(continuationImpl);
        this.imageLoaderOwner = imageLoaderOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        this.result = obj;
        // Flagging label with the sign bit lets c resume from this object's saved fields rather
        // than the null and zero arguments.
        this.label |= Integer.MIN_VALUE;
        Object value = StripeImageLoader.c(this.imageLoaderOwner, null, 0, 0, this);
        // A suspension is returned unchanged, so the caller also suspends; a finished value is
        // wrapped in q_2.
        return value == coroutineSingletons ? coroutineSingletons : new q_2<>(value);
    }
}
