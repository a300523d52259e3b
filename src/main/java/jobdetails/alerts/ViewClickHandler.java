package jobdetails.alerts;

import android.view.View;

import com.telsaria.taxi.mobile.driver.ui.job.details.vm.JobDetailsViewModel;
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.PriceExtrasActionCoroutine;

import kw.l_2;

import wv.g0_2;

/**
 * Click handler that starts the price extras action.
 */
final public class ViewClickHandler implements l_2 {
    public final JobDetailsFragment fragment;

    public ViewClickHandler(final JobDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object o) {
        // Each click launches a new PriceExtrasActionCoroutine. Repeated clicks start repeated
        // runs.
        final View view = (View)o;
        final JobDetailsViewModel viewModel = (JobDetailsViewModel)this.fragment.jobViewModel.getValue();
        viewModel.launch(new PriceExtrasActionCoroutine(viewModel, null));
        return g0_2.a;
    }
}
