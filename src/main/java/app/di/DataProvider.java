package app.di;

import app.repository.DriverTorlaTixRepository;
import kotlin.jvm.functions.Function0;

public final class DataProvider implements Function0 {
    @Override // functions.Function0
    public final Object invoke() {
        // Builds a new DriverTorlaTixRepository on every invoke; callers must cache it themselves.
        return new DriverTorlaTixRepository();
    }
}
