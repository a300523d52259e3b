/*
 * Captures an int id, a text, a modifier, a click supplier and both masks of
 * JobHistoryFragment.TextRow, and repeats that call with a new composer when invoked.
 */
package app.compose.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextInvoker implements Function2 {

    public final int id;
    public final String text;
    public final androidx.compose.ui.d_2 modifier;
    public final Function0 onClick;
    public final int changedBits;
    public final int defaultBits;

    public TextInvoker(int id, String text, androidx.compose.ui.d_2 modifier, Function0 onClick, int changedBits, int defaultBits) {
        this.id = id;
        this.text = text;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.l_2 composer = (r0.l_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the stored changed mask is forced on before r0.m2_2.a, so 0 becomes 1 and 6
        // becomes 7; defaultBits is passed as stored.
        int changed = r0.m2_2.a(changedBits | 1);
        JobHistoryFragment.TextRow(this.id, this.text, this.modifier, this.onClick, composer, changed, this.defaultBits);
        return kotlin.Unit.INSTANCE;
    }
}
