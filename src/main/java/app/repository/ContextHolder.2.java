package app.repository;

/**
 * Holds the value given to the constructor; the field is final and never reassigned.
 */
public final class ContextHolder {
    public ContextHolder(kotlin.coroutines.CoroutineContext context) {
        this.context = context;
    }

    public final kotlin.coroutines.CoroutineContext context;
}
