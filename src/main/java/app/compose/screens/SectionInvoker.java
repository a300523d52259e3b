/*
 * Captures a LinkAppBarState owner, a modifier and a content supplier. When invoked with a
 * composer, it calls JobHistoryFragment.Section with them in that order plus flags from
 * r0.m2_2.a(1), returning Unit.
 */
package app.compose.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionInvoker implements Function2 {

    public final LinkAppBarState owner;
    public final androidx.compose.ui.d_2 modifier;
    public final Function0 content;

    public SectionInvoker(LinkAppBarState owner, androidx.compose.ui.d_2 modifier, Function0 content, int unused) {
        this.owner = owner;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.l_2 composer = (r0.l_2) obj;
        ((Integer) obj2).intValue();
        // The cast of the second argument throws if it is not an Integer.
        int changed = r0.m2_2.a(1);
        JobHistoryFragment.Section(this.owner, this.modifier, this.content, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
