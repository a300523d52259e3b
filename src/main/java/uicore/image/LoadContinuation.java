/*
 * Resumes the unsized StripeImageLoader load by calling h again with this continuation; result
 * holds the value delivered on resumption, and label the state.
 */
package uicore.image;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import wv.q_2;

// Continuation of the unsized load in StripeImageLoader; wraps a completed value in a result.
@DebugMetadata(f = "StripeImageLoader.kt", l = {58}, m = "load-gIAlu-s", c = "com.stripe.android.uicore.image.StripeImageLoader")
public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StripeImageLoader imageLoader;

    public LoadContinuation(StripeImageLoader imageLoader2, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.imageLoader = imageLoader2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null argument is a placeholder: with the top bit of label set, h takes its state
        // from this continuation.
        Object value = this.imageLoader.h(null, this);
        // The COROUTINE_SUSPENDED marker is passed up untouched so the caller suspends too; only a
        // real value gets wrapped in q_2.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new q_2<>(value);
    }
}
