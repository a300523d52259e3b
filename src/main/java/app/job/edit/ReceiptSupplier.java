/*
 * Kind 0 returns a new, empty MutableStateLiveData. Any other kind returns a new Compose state
 * starting at false, where writing an equal value counts as no change.
 */
package app.job.edit;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.SnapshotStateKt;

import livedata.MutableStateLiveData;

public final class ReceiptSupplier implements Function0 {
    public final int kind;

    public ReceiptSupplier(int kind) {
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
