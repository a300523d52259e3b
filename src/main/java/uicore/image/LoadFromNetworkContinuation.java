/*
 * Resumes the sized network load by calling StripeImageLoader.c again. The loader and URL fields
 * hold values kept across the suspension, and imageLoaderOwner is the instance the call is made
 * on.
 */
package uicore.image;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import wv.q_2;

// Continuation of the sized network load in StripeImageLoader; wraps a completed value in a result.
@DebugMetadata(f = "StripeImageLoader.kt", l = {99}, m = "loadFromNetwork-BWLJW6A", c = "com.stripe.android.uicore.image.StripeImageLoader")
public final class LoadFromNetworkContinuation extends ContinuationImpl {
    public StripeImageLoader imageLoader;
    public String url;
    public Object result;
    public int label;
    public final StripeImageLoader imageLoaderOwner;

    public LoadFromNetworkContinuation(StripeImageLoader imageLoaderOwner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.imageLoaderOwner = imageLoaderOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        this.result = obj;
        // The top bit of label marks this as a resumption, which is why the URL and size arguments
        // below can be null and zero.
        this.label |= Integer.MIN_VALUE;
        Object value = StripeImageLoader.c(this.imageLoaderOwner, null, 0, 0, this);
        // The marker is compared by identity. If c suspends again, the marker itself goes back up;
        // otherwise the finished value is wrapped in a new q_2 before it reaches the caller.
        return value == coroutineSingletons ? coroutineSingletons : new q_2<>(value);
    }
}
