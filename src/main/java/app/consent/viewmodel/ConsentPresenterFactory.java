/*
 * Implements p_2.b_2 by building a new p_2 for a given state, fetching every collaborator from
 * ConsentDependencies at the moment a presenter is requested.
 */
package app.consent.viewmodel;

import to.f0_2;
import to.k0_2;
import to.o0_2;
import to.u0_2;

public final class ConsentPresenterFactory implements p_2.b_2 {

    public final ConsentDependencies dependencies;

    public ConsentPresenterFactory(ConsentDependencies consentDependencies) {
        this.dependencies = consentDependencies;
    }

    @Override
    public final p_2 a(l_2 state) {
        ConsentDependencies deps = this.dependencies;
        u0_2 databaseHolder = deps.databaseProvider.get();
        to.a_2 repository = deps.repositoryProvider.get();
        f0_2 source = deps.sourceProvider.get();
        hv.l_2 model = deps.modelProvider.get();
        po.f_2 poll = deps.pollProvider.get();
        hq.p_2 lookup = deps.lookupProvider.get();
        tn.c_2 config = deps.configProvider.get();
        // networkHolder, preferences and payment need explicit casts, so a holder returning
        // another type fails with ClassCastException at this point, before p_2 is constructed.
        np.n_2 network = (np.n_2) deps.networkHolder.get();
        o0_2 photoMapper = (o0_2) deps.preferences.get();
        k0_2 details = deps.detailsProvider.get();
        com.stripe.android.financialconnections.a_2.d_2 payment = (com.stripe.android.financialconnections.a_2.d_2) deps.payment.get();
        return new p_2(state, databaseHolder, repository, source, model, poll, lookup, config, network, photoMapper, details, payment);
    }
}
