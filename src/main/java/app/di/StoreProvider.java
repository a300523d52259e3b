/*
 * Resolves a ViewModelStore in two steps: invoke asks the wrapped supplier for an owner, then
 * returns that owner's store, so the owner is looked up again on every call.
 */
package app.di;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;

public final class StoreProvider implements Function0<ViewModelStore> {
    public final Function0<ViewModelStoreOwner> storeOwnerProvider;

    public StoreProvider(Function0<? extends ViewModelStoreOwner> storeOwnerProvider) {
        // The unchecked cast only narrows the wildcard; invoke only reads owners from the
        // supplier, so a supplier of any ViewModelStoreOwner subtype works.
        this.storeOwnerProvider = (Function0<ViewModelStoreOwner>) storeOwnerProvider;
    }

    @Override
    public final ViewModelStore invoke() {
        return storeOwnerProvider.invoke().getViewModelStore();
    }
}
