/*
 * Holds the twelve dependencies ViewModelFactory needs to build an n_2. Most are stored as uv.g_2
 * providers and are not resolved here; ViewModelFactory calls get() on each one per build.
 * preferences, configProvider and formState keep their own declared types.
 */
package app.linkverify;

import to.f0_2;
import to.h0_2;
import to.i0_2;
import to.k0_2;
import to.s1_2;
import to.t0_2;
import to.u0_2;
import to.x1_2;
import to.z1;
import to.z2_2;

public final class ViewModelDependencies {
    public final uv.g_2<u0_2> dataSource;
    public final uv.g_2<f0_2> repositoryFactory;
    public final ht.u0_2 preferences;
    public final t0_2 configProvider;
    public final uv.g_2<hv.l_2> eventTracker;
    public final uv.g_2<po.f_2> analyticsProvider;
    public final z2_2 formState;
    public final uv.g_2<tn.c_2> clientProvider;
    public final uv.g_2<k0_2> navigationProvider;
    public final uv.g_2<to.b_2> settingsProvider;
    public final uv.g_2<fq.f_2> imageProvider;
    public final uv.g_2<i0_2> uiProvider;

    /**
     * repositoryFactory is assigned directly, so h0_2 must be a uv.g_2 type for this to compile.
     */
    public ViewModelDependencies(uv.g_2 dataSource, h0_2 repositoryFactory, ht.u0_2 preferences, t0_2 configProvider, uv.g_2 eventTracker, uv.g_2 analyticsProvider, z2_2 formState, uv.g_2 clientProvider, z1 navigationProvider, s1_2 settingsProvider, uv.g_2 imageProvider, x1_2 uiProvider) {
        this.dataSource = dataSource;
        this.repositoryFactory = repositoryFactory;
        this.preferences = preferences;
        this.configProvider = configProvider;
        this.eventTracker = eventTracker;
        this.analyticsProvider = analyticsProvider;
        this.formState = formState;
        this.clientProvider = clientProvider;
        // The raw cast is checked at runtime and throws ClassCastException if the argument is not
        // a uv.g_2, but the element type is not verified; the same holds for settingsProvider and
        // uiProvider.
        this.navigationProvider = (uv.g_2<k0_2>) (uv.g_2) navigationProvider;
        this.settingsProvider = (uv.g_2<to.b_2>) (uv.g_2) settingsProvider;
        this.imageProvider = imageProvider;
        this.uiProvider = (uv.g_2<i0_2>) (uv.g_2) uiProvider;
    }
}
