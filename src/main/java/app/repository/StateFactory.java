/*
 * Function0 that makes a new BookingPhotoRepository each time it is invoked.
 */
package app.repository;

import kotlin.jvm.functions.Function0;

public final class StateFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new BookingPhotoRepository();
    }
}
