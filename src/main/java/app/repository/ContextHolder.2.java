package app.repository;

/**
 * Holds the value given to the constructor; the field is final and never reassigned.
 */
public final class ContextHolder {
    public ContextHolder(aw.j context) {
        this.context = context;
    }

    public final aw.j context;
}
