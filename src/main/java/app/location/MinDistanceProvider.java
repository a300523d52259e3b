/*
 * Reads POSITION_SERVICE_MIN_DISTANCE from the app preferences, defaulting to 5, and returns it
 * boxed as a Float.
 */
package app.location;

import app.core.AppPrefs;

import kotlin.jvm.functions.Function0;

public final class MinDistanceProvider implements Function0 {
    @Override
    public final Object invoke() {
        return (float) AppPrefs.getPreferences().getInt("POSITION_SERVICE_MIN_DISTANCE", 5);
    }
};
