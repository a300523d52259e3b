/*
 * An FcWrappingError built from a reason string and a message, keyed fcError.
 */
package app.core.errors;

public final class FcSecondaryError extends FcWrappingError {
    public FcSecondaryError(String reason, String message) {
        super(reason, message);
    }
}
