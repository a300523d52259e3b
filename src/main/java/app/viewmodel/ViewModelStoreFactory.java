/*
 * Supplies a new, empty MutableLiveData each time it is invoked, for callers that take a
 * Function0.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreFactory implements Function0 {

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }
}
