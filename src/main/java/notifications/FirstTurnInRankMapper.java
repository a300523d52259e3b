/*
 * A one-argument function that casts its input to String and returns
 * FirstTurnInRankNotification.asCharSequence of it.
 */
package notifications;

import com.telsaria.taxi.mobile.driver.db.data.events.FirstTurnInRankNotification;

import kotlin.jvm.functions.Function1;

public final class FirstTurnInRankMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object dataJson) {
        return FirstTurnInRankNotification.asCharSequence((String) dataJson);
    }
}
