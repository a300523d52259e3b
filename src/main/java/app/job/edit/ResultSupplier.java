/*
 * Kind 0 gives a new, empty MutableStateLiveData. Kind 1 gives a new Compose state starting at
 * false, with structural equality so that writing an equal value is no change. Any other kind
 * returns Unit.
 */
package app.job.edit;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.SnapshotStateKt;

import livedata.MutableStateLiveData;

import kotlin.Unit;

public final class ResultSupplier implements Function0 {
    public final int kind;

    public ResultSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new MutableStateLiveData<>();
            case 1:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            default:
                return Unit.INSTANCE;
        }
    }
}
