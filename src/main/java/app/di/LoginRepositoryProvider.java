package app.di;

import app.repository.LoginRepository;
import kotlin.jvm.functions.Function0;

public final class LoginRepositoryProvider implements Function0 {
    @Override // functions.Function0
    public final Object invoke() {
        // Builds a fresh instance per invoke, with every constructor default.
        return new LoginRepository();
    }
}
