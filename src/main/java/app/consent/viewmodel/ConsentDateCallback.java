/*
 * Function that produces a copy of the given state through l_2.a. The copy carries a new
 * l_2.b_2.a_2 built from the captured key and the date's time value.
 */
package app.consent.viewmodel;

import java.util.Date;

import kotlin.jvm.functions.Function1;

public final class ConsentDateCallback implements Function1 {

    public final java.lang.String key;
    public final java.util.Date date;

    public ConsentDateCallback(String key, Date date) {
        this.key = key;
        this.date = date;
    }

    @Override
    public final Object invoke(Object value) {
        l_2 state = (l_2) value;
        String key = this.key;
        Date date = this.date;
        // getTime gives milliseconds since the epoch.
        long time = date.getTime();
        // Passes two nulls and the constant 7 to l_2.a, as shown.
        return l_2.a(state, null, null, new l_2.b_2.a_2(key, time), 7);
    }
}
