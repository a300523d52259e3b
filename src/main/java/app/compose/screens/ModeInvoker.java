/*
 * Captures the arguments of LoadState.ModeButton (a BookingPhotoMapper owner, an enabled flag, a
 * click supplier, a modifier and a mode) plus a changed mask. It replays that call with a new
 * composer when invoked.
 */
package app.compose.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModeInvoker implements Function2 {

    public final BookingPhotoMapper owner;
    public final boolean enabled;
    public final Function0 onClick;
    public final androidx.compose.ui.d_2 modifier;
    public final com.stripe.android.paymentsheet.k_2.b_2 mode;
    public final int changedBits;

    public ModeInvoker(BookingPhotoMapper owner, boolean enabled, Function0 onClick, androidx.compose.ui.d_2 modifier, com.stripe.android.paymentsheet.k_2.b_2 mode, int changedBits) {
        this.owner = owner;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.mode = mode;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.l_2 composer = (r0.l_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before r0.m2_2.a, so a stored mask of 48 becomes 49.
        int changed = r0.m2_2.a(changedBits | 1);
        LoadState.ModeButton(this.owner, this.enabled, this.onClick, this.modifier, this.mode, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
