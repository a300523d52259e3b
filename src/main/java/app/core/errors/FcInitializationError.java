/*
 * A vn.j error keyed fcInitializationError by a(); the constructor passes all five values to vn.j
 * unchanged.
 */
package app.core.errors;

public final class FcInitializationError extends vn.j {
   @Override
   public final String a() {
      return "fcInitializationError";
   }

   public FcInitializationError(tn.d_2 error, String code, int status, Throwable cause, String message) {
      super(error, code, status, cause, message);
   }
}
