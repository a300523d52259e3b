package app.repository;

import app.injector.RepositoryComponent;
import kotlin.jvm.functions.Function0;

public final class ServiceSupplier implements Function0 {
    @Override
    public final Object invoke() {
        // Delegates to RepositoryComponent instead of creating a new repository.
        return RepositoryComponent.getInstance().getBookingRepository();
    }
}
