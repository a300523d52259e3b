/*
 * Every invoke yields its own new, empty MutableStateLiveData.
 */
package app.job.edit;

import kotlin.jvm.functions.Function0;

import livedata.MutableStateLiveData;

public final class StateSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return new MutableStateLiveData<>();
    }
}
