/*
 * Resumes the sized StripeImageLoader load by calling g again with this continuation; result
 * receives the resumed value and label tracks the state.
 */
package uicore.image;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import wv.q_2;

// Continuation of the sized load in StripeImageLoader; wraps a completed value in a result.
@DebugMetadata(f = "StripeImageLoader.kt", l = {50}, m = "load-BWLJW6A", c = "com.stripe.android.uicore.image.StripeImageLoader")
public final class LoadWithSizeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StripeImageLoader imageLoader;

    public LoadWithSizeContinuation(StripeImageLoader imageLoader2, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.imageLoader = imageLoader2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells g to reuse this object and its stored state, so the null and zero
        // arguments are placeholders.
        this.label |= Integer.MIN_VALUE;
        Object value = this.imageLoader.g(null, 0, 0, this);
        // Only the COROUTINE_SUSPENDED marker bypasses wrapping; every completed value is returned
        // inside a new q_2.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new q_2<>(value);
    }
}
