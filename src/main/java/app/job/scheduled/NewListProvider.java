/*
 * Returns a new, empty MutableStateLiveData of ScreenState on every call, so callers never share
 * one holder.
 */
package app.job.scheduled;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import livedata.MutableStateLiveData;
import kotlin.jvm.functions.Function0;

public final class NewListProvider implements Function0<MutableStateLiveData<ScreenState>> {
    @Override // kw.Function0
    public final MutableStateLiveData<ScreenState> invoke() {
        return new MutableStateLiveData<>();
    }
}
