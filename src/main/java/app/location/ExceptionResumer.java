/*
 * A Play services task failure listener that resumes a suspended cancellable coroutine with the
 * task's exception.
 */
package app.location;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class ExceptionResumer implements OnFailureListener {
    public final CancellableContinuationImpl continuation;

    public ExceptionResumer(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(Exception exception) {
        // createFailure wraps the exception as a failed result, so the awaiting coroutine gets it
        // thrown at its suspension point.
        this.continuation.resumeWith(ResultKt.createFailure(exception));
    }
};
