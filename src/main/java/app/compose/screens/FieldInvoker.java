package app.compose.screens;

import kw.l_2;
import kw.p_2;

/**
 * Replays NavHostKt.NavHost with the captured store, label, modifier and click handler.
 */
public final class FieldInvoker implements p_2 {

    public final a5.t0_2 store;
    public final String label;
    public final androidx.compose.ui.d_2 modifier;
    public final l_2 onClick;

    public FieldInvoker(a5.t0_2 store, String label, androidx.compose.ui.d_2 modifier, l_2 onClick, int unused) {
        this.store = store;
        this.label = label;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.l_2 composer = (r0.l_2) obj;
        ((Integer) obj2).intValue();
        // Passes the constant 1. No caller bits are stored, so every replay passes the same value.
        int changed = r0.m2_2.a(1);
        NavHostKt.NavHost(this.store, this.label, this.modifier, this.onClick, composer, changed);
        return wv.g0_2.a;
    }
}
