/*
 * An FcWrappingError built from a name, stored as its reason, and a message.
 */
package app.core.errors;

public final class FcNamedError extends FcWrappingError {
    public FcNamedError(String name, String message) {
        super(name, message);
    }
}
