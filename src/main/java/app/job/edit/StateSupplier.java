package app.job.edit;

import kw.Function0;

import we.MutableStateLiveData;

public final class StateSupplier implements Function0 {
    @Override
    public final Object invoke() {
        // Each call returns a new MutableStateLiveData instance; nothing is shared.
        return new MutableStateLiveData<>();
    }
}
