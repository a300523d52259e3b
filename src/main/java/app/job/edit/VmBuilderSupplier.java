/*
 * Kind 0 returns a new, empty MutableStateLiveData on every invoke, and any other kind returns
 * Unit.
 */
package app.job.edit;

import kotlin.jvm.functions.Function0;

import livedata.MutableStateLiveData;

import kotlin.Unit;

public final class VmBuilderSupplier implements Function0 {
    public final int kind;

    public VmBuilderSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new MutableStateLiveData<>();
            default:
                return Unit.INSTANCE;
        }
    }
}
