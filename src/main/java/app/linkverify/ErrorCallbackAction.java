/*
 * Zero-argument callback passing field b of the captured result to onError, then returning Unit.
 */
package app.linkverify;

import app.lambda.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ErrorCallbackAction implements Function0 {
    public final Function1 onError;
    public final a_2 result;

    public ErrorCallbackAction(a_2 result, Function1 onError) {
        this.onError = onError;
        this.result = result;
    }

    @Override
    public final Object invoke() {
      // result must be an a_2.a_3 when invoked, otherwise the cast throws ClassCastException.
      this.onError.invoke(((a_2.a_3) this.result).b);
      return Unit.INSTANCE;
   }
}
