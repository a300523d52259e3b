/*
 * A no-argument function whose result is picked by the id fixed at construction.
 */
package providers;

import app.di.InstructionTypeResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfigProvider implements Function0 {
    public final int id;

    public ConfigProvider(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // With id 0, each call builds a new InstructionTypeResolver; any other id, such as 1,
        // returns Unit.
        switch (this.id) {
            case 0: {
                AppContext current = AppContext.instance;
                return new InstructionTypeResolver();
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
