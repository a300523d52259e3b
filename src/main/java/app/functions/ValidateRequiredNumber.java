/*
 * Returns a blank-and-required ValidationError only when the first argument is true and the
 * Integer is null. For example, (true, null) gives the error, while (true, 5) and (false, null)
 * give null.
 */
package app.functions;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;
import kotlin.jvm.functions.Function2;

public final class ValidateRequiredNumber implements Function2 {
    @Override
    public final Object invoke(Object a, Object b) {
        boolean str = ((Boolean) a).booleanValue();
        Number value = (Integer) b;
        return !str || value != null ? null : new ValidationError(null, R.string.stripe_blank_and_required);
    }
}
