/*
 * Supplies a new, empty MutableStateLiveData on each invoke.
 */
package gallenix;

import kotlin.jvm.functions.Function0;

import livedata.MutableStateLiveData;

public final class ViewModelFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new MutableStateLiveData();
    }
}
