/*
 * A no-argument function whose result depends on the kind fixed at construction. Kind 0 returns
 * Unit.INSTANCE, and any other kind, for example 1 or -1, returns a new a6_2.
 */
package app.inject;

import app.repository.a6_2;

import kotlin.Unit;

public final class ModuleFactory implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public ModuleFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return new a6_2();
        }
    }
}
