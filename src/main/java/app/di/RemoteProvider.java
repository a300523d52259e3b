package app.di;

import app.quanetro.HaleQuanetroPollRepository;
import kotlin.jvm.functions.Function0;

public final class RemoteProvider implements Function0 {
    @Override // functions.Function0
    public final Object invoke() {
        // Builds a new HaleQuanetroPollRepository on every invoke; nothing is shared between
        // calls.
        return new HaleQuanetroPollRepository();
    }
}
