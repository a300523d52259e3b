/*
 * Zero-argument callback that hands field b of the captured result to onError and returns Unit.
 */
package app.linkverify;

import app.lambda.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ErrorNotifier implements Function0 {
    public final Function1 onError;
    public final a_2 result;

    public ErrorNotifier(a_2 result, Function1 onError) {
        this.onError = onError;
        this.result = result;
    }

    @Override
    public final Object invoke() {
      // The cast requires result to be an a_2.a_3 at call time.
      this.onError.invoke(((a_2.a_3) this.result).b);
      return Unit.INSTANCE;
   }
}
