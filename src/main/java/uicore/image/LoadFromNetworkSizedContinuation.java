/*
 * Resumes the unsized network load by calling StripeImageLoader.d again. The loader and URL fields
 * hold values kept across the suspension, and imageLoaderOwner is the instance the call is made
 * on.
 */
package uicore.image;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import wv.q_2;

// Continuation of the unsized network load in StripeImageLoader; wraps a completed value in a result.
@DebugMetadata(f = "StripeImageLoader.kt", l = {111}, m = "loadFromNetwork-gIAlu-s", c = "com.stripe.android.uicore.image.StripeImageLoader")
public final class LoadFromNetworkSizedContinuation extends ContinuationImpl {
    public StripeImageLoader imageLoader;
    public String url;
    public Object result;
    public int label;
    public final StripeImageLoader imageLoaderOwner;

    public LoadFromNetworkSizedContinuation(StripeImageLoader imageLoader, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.imageLoaderOwner = imageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        this.result = obj;
        // With the top bit of label set, d reads its state from this continuation instead of its
        // null URL argument.
        this.label |= Integer.MIN_VALUE;
        Object value = StripeImageLoader.d(this.imageLoaderOwner, null, this);
        // A suspension marker from d is returned as is so suspension propagates upward. Any other
        // value is wrapped in a new q_2, so callers never see the raw value.
        return value == coroutineSingletons ? coroutineSingletons : new q_2<>(value);
    }
}
