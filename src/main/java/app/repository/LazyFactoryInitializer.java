package app.repository;

import kotlin.jvm.functions.Function0;
import providers.ComponentHolder;

public final class LazyFactoryInitializer implements Function0<DriverTorlaTixRepository> {
    @Override
    public final DriverTorlaTixRepository invoke() {
        // Hands out the app's one zone repository instead of creating another.
        return ComponentHolder.getComponent().driverTorlaTixRepository.getValue();
    }
}
