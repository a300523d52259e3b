/*
 * Factory returning a new BookingRepository on each invoke rather than a shared instance.
 */
package app.repository;

import kotlin.jvm.functions.Function0;

public final class RouteRepositoryFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new BookingRepository();
    }
}
