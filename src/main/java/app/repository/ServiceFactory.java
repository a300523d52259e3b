/*
 * Supplies a new DriverRequestRepository on each invoke; the factory caches nothing.
 */
package app.repository;

import kotlin.jvm.functions.Function0;

public final class ServiceFactory implements Function0<DriverRequestRepository> {
    @Override // kotlin.jvm.functions.Function0
    public final DriverRequestRepository invoke() {
        return new DriverRequestRepository();
    }
}
