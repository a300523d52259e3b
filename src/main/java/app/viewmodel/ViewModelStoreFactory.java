package app.viewmodel;

import androidx.lifecycle.t0_2;

import kw.a_2;

/**
 * Supplier used where a fresh value is needed on demand.
 */
public final class ViewModelStoreFactory implements a_2 {

    /**
     * Every call builds a new instance; nothing is cached or shared between calls.
     */
    @Override
    public Object invoke() {
        return new t0_2<>();
    }
}
