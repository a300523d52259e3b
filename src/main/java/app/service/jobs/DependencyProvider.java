/*
 * Builds a new MainServiceViewModel on each call, with a rank interactor from the app component
 * and a fresh NetworkIssuesInteractor. That interactor gets the shared network LiveData turned
 * into a flow, plus the login, payments and booking repositories and the log masker.
 */
package app.service.jobs;

import androidx.lifecycle.FlowLiveDataConversions;

import app.driver.interactors.NetworkIssuesInteractor;
import app.location.NetworkLiveData;
import logging.LogMasker;
import providers.ComponentHolder;
import app.repository.LoginRepositoryHolder;
import app.repository.BookingRepositoryHolder;
import app.repository.PaymentsRepositoryHolder2;
import mainservice.MainServiceViewModel;

import kotlin.jvm.functions.Function0;

public final class DependencyProvider  implements Function0 {
    public DependencyProvider() {

    }

    @Override
    public final Object invoke() {
        // Nothing is cached, so every invoke yields a separate view model and interactor.
        return new MainServiceViewModel(ComponentHolder.getComponent().getInteractorInjector().rankInteractor(),
                new NetworkIssuesInteractor(FlowLiveDataConversions.asFlow(NetworkLiveData.instance), LoginRepositoryHolder.getInstance(),
                        PaymentsRepositoryHolder2.INSTANCE.getPaymentsRepository(), BookingRepositoryHolder.getBookingRepository(),
                        LogMasker.instance));
    }
}
