/*
 * Handles the retry button on the address search error placeholder. It logs the click, then starts
 * a RetrySearchAddressCoroutine through the fragment's search view model.
 */
package app.dialogs;

import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.SearchAddressViewModel;

import app.job.edit.RetrySearchAddressCoroutine;
import logging.LogMasker;

public final class RetrySearchClick implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final AddressSuggestionsFragment fragment;

    public RetrySearchClick(AddressSuggestionsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final kotlin.Unit invoke() {
        SearchAddressViewModel viewModel;
        LogMasker logMasker = LogMasker.instance;
        Object[] args = new Object[0];
        logMasker.getClass();
        LogMasker.logMasked("Error placeholder: retry button click", null, args);
        viewModel = fragment.getViewModel();
        // The same view model both launches the coroutine and is passed into it. The second
        // constructor argument is null.
        viewModel.launch(new RetrySearchAddressCoroutine(viewModel, null));
        return kotlin.Unit.INSTANCE;
    }

}
