/*
 * Base for errors that keep a reason string next to another vn.j error. The wrapped error's c, e,
 * s, cause and message are copied into this error, and a() reports fcError for every subclass.
 */
package app.core.errors;

public abstract class FcWrappingError extends vn.j {
    public final String reason;
    public final vn.j wrappedError;

    @Override
    public final String a() {
        return "fcError";
    }

    /**
     * With only a message, a new FcInternalError holding just that message becomes the wrapped
     * error, so wrappedError is set on this path too.
     */
    public FcWrappingError(String reason, String message) {
        this(reason, new FcInternalError(null, null, 0, null, message));
    }

    public FcWrappingError(String reason, vn.j wrappedError) {
        super(wrappedError.c, wrappedError.e, wrappedError.s, wrappedError.getCause(), wrappedError.getMessage());
        this.reason = reason;
        this.wrappedError = wrappedError;
    }
}
