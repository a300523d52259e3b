/*
 * Bundles the providers and holders that ConsentPresenterFactory needs to build a p_2. The factory
 * calls get() on each field every time it builds a presenter, so nothing is fetched when this
 * object is constructed. The constructor only assigns its arguments, and the assignments do not
 * follow parameter order, so callers must match arguments to parameters by type and position.
 */
package app.consent.viewmodel;

import ht.q0_2;

import to.f0_2;
import to.h0_2;
import to.k0_2;
import to.p0_2;
import to.u0_2;
import to.z1;

public final class ConsentDependencies {
    public final p0_2 preferences;
    public final np.p_2 networkHolder;
    public final uv.g_2<k0_2> detailsProvider;
    public final uv.g_2<u0_2> databaseProvider;
    public final uv.g_2<to.a_2> repositoryProvider;
    public final uv.g_2<f0_2> sourceProvider;
    public final uv.g_2<hv.l_2> modelProvider;
    public final uv.g_2<po.f_2> pollProvider;
    public final uv.g_2<hq.p_2> lookupProvider;
    public final uv.g_2<tn.c_2> configProvider;
    public final so.p_2 payment;

    /**
     * The parameter order differs from the field order. Several parameters have narrower types
     * than their fields, for example q0_2 for repositoryProvider and hq.r_2 for lookupProvider, so
     * those types must be uv.g_2 providers of the matching element type for the assignments to
     * compile.
     */
    public ConsentDependencies(uv.g_2 databaseProvider,
                               q0_2 repositoryProvider,
                               h0_2 sourceProvider,
                               uv.g_2 modelProvider,
                               uv.g_2 pollProvider,
                               hq.r_2 lookupProvider,
                               uv.g_2 configProvider,
                               np.p_2 networkHolder,
                               p0_2 preferences,
                               z1 detailsProvider,
                               so.p_2 payment) {
        this.databaseProvider = databaseProvider;
        this.repositoryProvider = repositoryProvider;
        this.sourceProvider = sourceProvider;
        this.modelProvider = modelProvider;
        this.pollProvider = pollProvider;
        this.lookupProvider = lookupProvider;
        this.configProvider = configProvider;
        this.networkHolder = networkHolder;
        this.preferences = preferences;
        // The double cast through raw uv.g_2 lets a z1 be stored as a provider of k0_2. The
        // element type is not checked here, so a provider yielding something else would fail with
        // ClassCastException only where the value is read as k0_2.
        this.detailsProvider = (uv.g_2<k0_2>) (uv.g_2) detailsProvider;
        this.payment = payment;
    }
}
