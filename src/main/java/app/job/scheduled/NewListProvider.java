package app.job.scheduled;

import livedata.MutableStateLiveData;
import kotlin.jvm.functions.Function0;

public final class NewListProvider implements Function0 {
    /**
     * Each call returns a new, empty live data, so no instance is shared.
     */
    @Override // kw.Function0
    public final Object invoke() {
        return new MutableStateLiveData<>();
    }
}
