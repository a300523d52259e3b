/*
 * Takes a TextFieldState and returns Unit. Any other non-null argument fails the cast with
 * ClassCastException.
 */
package app.functions;

import com.stripe.android.uicore.elements.TextFieldState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ValidatorFactory implements Function1 {
    @Override
    public final Object invoke(Object f) {
        TextFieldState fieldState = (TextFieldState) f;
        return Unit.INSTANCE;
    }
}
