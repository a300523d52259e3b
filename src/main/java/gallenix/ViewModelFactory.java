package gallenix;

import kw.Function0;

import livedata.MutableStateLiveData;

public final class ViewModelFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new MutableStateLiveData();
    }
}
