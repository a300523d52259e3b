/*
 * Produces starting values by kind. Kind 0 gives a new Compose mutable state holding false with
 * structural equality, kind 1 gives true, and any other kind gives a new MutableStateLiveData.
 * Every call allocates a fresh holder for kind 0 and for the default kind.
 */
package app.functions;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.SnapshotStateKt;
import livedata.MutableStateLiveData;

public final class DefaultValueProvider implements Function0 {
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                return SnapshotStateKt.mutableStateOf(Boolean.valueOf(false), SnapshotStateKt.structuralEqualityPolicy());
            }
            case 1: {
                return Boolean.valueOf(true);
            }
            default:
                return new MutableStateLiveData<>();
        }


    }
}
