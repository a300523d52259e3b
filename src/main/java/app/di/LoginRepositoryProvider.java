package app.di;

import app.repository.LoginRepository;
import kotlin.jvm.functions.Function0;

public final class LoginRepositoryProvider implements Function0 {
    @Override // functions.Function0
    public final Object invoke() {
        // Passes 0 to LoginRepository and builds a fresh instance per invoke.
        return new LoginRepository(0);
    }
}
