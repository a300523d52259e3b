/*
 * Each invoke returns a new, empty MutableStateLiveData; no instance is shared.
 */
package app.job.edit;

import kotlin.jvm.functions.Function0;

import livedata.MutableStateLiveData;

public final class ListSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return new MutableStateLiveData<>();
    }
}
