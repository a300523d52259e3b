/*
 * Unchecked exception type with no fields or constructors beyond the default.
 */
package app.error;

public final class AppException extends RuntimeException {
}
