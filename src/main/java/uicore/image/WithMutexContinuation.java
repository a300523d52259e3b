/*
 * Keeps the state of StripeImageLoader.withMutexByUrlLock between suspensions. The loader, URL,
 * block and per-URL Mutex are saved in fields, and invokeSuspend calls e again with this object.
 */
package uicore.image;

import kotlinx.coroutines.sync.Mutex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation of StripeImageLoader's per-URL mutex lock.
@DebugMetadata(f = "StripeImageLoader.kt", l = {149, 123}, m = "withMutexByUrlLock", c = "com.stripe.android.uicore.image.StripeImageLoader")
public final class WithMutexContinuation<T> extends ContinuationImpl {
    public StripeImageLoader imageLoader;
    public String url;
    public Object block;
    public Mutex urlMutex;
    public Object lockResult;
    public int label;
    public final StripeImageLoader imageLoaderOwner;

    public WithMutexContinuation(StripeImageLoader imageLoaderOwner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.imageLoaderOwner = imageLoaderOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lockResult = obj;
        // Setting the top bit of label marks a resumption, so e takes the URL and block from the
        // saved fields, not from the null arguments below.
        this.label |= Integer.MIN_VALUE;
        return StripeImageLoader.e(this.imageLoaderOwner, null, null, this);
    }
}
