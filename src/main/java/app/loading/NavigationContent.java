/*
 * Replays BottomSheetHost.ToolbarLayout with the stored toolbar state and navigation icon whenever
 * it is invoked with a composer.
 */
package app.loading;

import r0.m2_2;

public final class NavigationContent implements kotlin.jvm.functions.Function2 {
    public final bq.h_2 toolbarState;
    public final z0.a_2 navigationIcon;

    public NavigationContent(bq.h_2 toolbarState, z0.a_2 navigationIcon, int $changed) {
        this.toolbarState = toolbarState;
        this.navigationIcon = navigationIcon;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r0.l_2 composer = (r0.l_2) composerArg;
        // The flag is fixed at 57 before m2_2.a. The constructor's $changed is not stored, and
        // changedArg is not read.
        final int $dirty = m2_2.a(57);
        BottomSheetHost.ToolbarLayout(this.toolbarState, navigationIcon, composer, $dirty);
        return kotlin.Unit.INSTANCE;
    }
}
