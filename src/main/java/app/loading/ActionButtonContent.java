/*
 * Wraps a call to BottomSheetHost.showBottomSheet as a two-argument function so it can be invoked
 * with a composer. The four captured constructor values are passed through unchanged.
 */
package app.loading;

import r0.m2_2;

public final class ActionButtonContent implements kotlin.jvm.functions.Function2 {
    public final bv.m_2 sheetState;
    public final androidx.compose.ui.d_2 modifier;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final z0.a_2 content;

    public ActionButtonContent(bv.m_2 sheetState, androidx.compose.ui.d_2 modifier, kotlin.jvm.functions.Function0 onDismiss,
                               z0.a_2 content, int $changed) {
        this.sheetState = sheetState;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r0.l_2 composer = (r0.l_2) composerArg;
        // The flag is fixed at 3081 and handed to m2_2.a. The constructor's $changed argument is
        // not stored, and the incoming changedArg is not read.
        final int $dirty = m2_2.a(3081);
        BottomSheetHost.showBottomSheet(this.sheetState, modifier, onDismiss, content, composer, $dirty);
        return kotlin.Unit.INSTANCE;
    }
}
