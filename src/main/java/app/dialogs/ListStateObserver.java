/*
 * Drives the address suggestions list from screen states, and every state is logged first. Success
 * with list data copies that data into the fragment's adapter and shows the list. Empty clears the
 * adapter and shows the empty view, and Error shows the error view.
 */
package app.dialogs;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.factory.HeaderFooterAdapter;
import app.mainscreen.StateMessages;
import app.ui.pricing.AddressSuggestionsAdapter;
import logging.LogMasker;

public final class ListStateObserver implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {

    public final AddressSuggestionsFragment fragment;

    public ListStateObserver(AddressSuggestionsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final kotlin.Unit invoke(Object arg0) {
        ScreenState state = (ScreenState) arg0;
        LogMasker.logPlain(LogMasker.instance, StateMessages.formatState("State = ", state), new Object[0]);
        if (state instanceof ScreenState.Success) {
            List list = null;
            Object data = ((ScreenState.Success) state).data;
            // Success data that is not a List, including null, leaves list null. The adapter is
            // then left untouched, but the list view is still shown.
            if (data instanceof List) {
                list = (List) data;
            }

            if (list != null) {
                // The data is copied into a new mutable list, so the adapter receives its own list
                // instead of the state's data object.
                List items = kotlin.collections.CollectionsKt.toMutableList((Collection) list);
                HeaderFooterAdapter adapter = (AddressSuggestionsAdapter) fragment.currentAdapter();
                // If there is no current adapter, the items are dropped, and the list state is
                // still shown.
                if (adapter != null) {
                    adapter.setItems(items);
                }
            }

            fragment.showListState();
        } else if (state instanceof ScreenState.Empty) {
            AddressSuggestionsAdapter adapter = (AddressSuggestionsAdapter) fragment.currentAdapter();
            if (adapter != null) {
                adapter.setItems(new ArrayList());
            }
            // The empty view is shown with a null message.
            fragment.showEmptyState((String) null);
        } else if (state instanceof ScreenState.Error) {
            // Any other state type gets only the log line.
            fragment.showErrorState();
        }

        return kotlin.Unit.INSTANCE;
    }

}
