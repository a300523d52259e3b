/*
 * Returns a blank-and-required ValidationError when the Boolean argument is true, and null when it
 * is false. The error object is built on every call either way.
 */
package app.functions;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;
import kotlin.jvm.functions.Function1;

public final class ValidateRequiredField implements Function1 {
    @Override
    public final Object invoke(Object s) {
        boolean str = ((Boolean) s).booleanValue();
        ValidationError error = new ValidationError(null, R.string.stripe_blank_and_required);
        return str ? error : null;
    }
}
