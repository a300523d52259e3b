/*
 * Returns a fresh, empty MutableStateLiveData on every invoke.
 */
package app.job.edit;

import kotlin.jvm.functions.Function0;

import livedata.MutableStateLiveData;

public final class ModelSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return new MutableStateLiveData<>();
    }
}
