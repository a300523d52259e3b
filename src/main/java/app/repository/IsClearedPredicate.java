/*
 * Returns Boolean true when a WeakReference's referent has been collected; CancelJobContinuation3
 * uses it to prune repository.jobs.
 */
package app.repository;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

public final class IsClearedPredicate implements Function1 {
    
    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object value) {
        return ((WeakReference) value).get() == null;
    }
}
