/*
 * On a view click, launches work on the fragment's job view model that runs a
 * PriceExtrasActionCoroutine.
 */
package jobdetails.alerts;

import android.view.View;

import com.telsaria.taxi.mobile.driver.ui.job.details.vm.JobDetailsViewModel;
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.PriceExtrasActionCoroutine;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

final public class ViewClickHandler implements Function1 {
    public final JobDetailsFragment fragment;

    public ViewClickHandler(final JobDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object o) {
        final View view = (View)o;
        final JobDetailsViewModel viewModel = this.fragment.getJobViewModel();
        // The launch call supplies a scope and a continuation; only the continuation is passed to
        // run.
        viewModel.launch((scope, continuation) -> new PriceExtrasActionCoroutine(viewModel).run(continuation));
        return Unit.INSTANCE;
    }
}
