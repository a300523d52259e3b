/*
 * A vn.j error that passes its five constructor values to vn.j unchanged and adds nothing else.
 */
package app.core.errors;

public final class FcInternalError extends vn.j {
    public FcInternalError(tn.d_2 error, String code, int status, Throwable cause, String message) {
        super(error, code, status, cause, message);
    }
}
