/*
 * Holds the suspended state of addStop, keeping a view model reference across its suspension
 * points. On resume it calls addStop again with this object.
 */
package app.job.edit;

import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.SearchAddressViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.ui.job.edit.vm.SearchAddressViewModel", f = "SearchAddressViewModel.kt", l = {185,
        193, 200}, m = "addStop")
public final class SearchAddressContinuation extends ContinuationImpl {
    public SearchAddressViewModel model;
    public Object result;
    public int state;
    public final SearchAddressViewModel owner;

    public SearchAddressContinuation(SearchAddressViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of state tells addStop it is being resumed through this object rather than
        // called anew.
        state |= 0x80000000;
        return SearchAddressViewModel.addStop(owner, null, null, false, this);
    }
}
