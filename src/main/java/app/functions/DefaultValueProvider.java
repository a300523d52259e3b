package app.functions;

import kw.Function0;
import r0.SnapshotStateKt;
import we.MutableStateLiveData;

public final class DefaultValueProvider implements Function0 {
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 0 builds a new false mutable state on every call. Kind 1 returns true. Any other
        // kind builds new live data.
        switch (kind) {
            case 0: {
                return SnapshotStateKt.mutableStateOf(Boolean.valueOf(false), r0.c4_2.a);
            }
            case 1: {
                return Boolean.valueOf(true);
            }
            default:
                return new MutableStateLiveData<>();
        }


    }
}
