/*
 * Kind 0 gives a new, empty MutableStateLiveData. Other kinds give a new Compose state starting at
 * false that treats a write of an equal value as no change.
 */
package app.job.edit;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.SnapshotStateKt;

import livedata.MutableStateLiveData;

public final class PaymentSupplier implements Function0 {
    public final int kind;

    public PaymentSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new MutableStateLiveData<>();
            default:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
