/*
 * Maps a Driver argument to its status; an argument of any other type throws ClassCastException at
 * the cast.
 */
package app.mainscreen;

import com.telsaria.taxi.mobile.driver.db.data.Driver;

import kotlin.jvm.functions.Function1;

public final class DriverStatusMapper implements Function1 {
    public DriverStatusMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return ((Driver) obj).getStatus();
    }
}
