/*
 * Wraps a single CoroutineContext, which is set once in the constructor and never reassigned.
 */
package app.repository;

import kotlin.coroutines.CoroutineContext;

public final class ContextHolder {
    public final CoroutineContext context;

    public ContextHolder(CoroutineContext coroutineContext) {
        this.context = coroutineContext;
    }
}
