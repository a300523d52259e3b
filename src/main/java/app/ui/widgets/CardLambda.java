/*
 * Captures the arguments of DecorationBoxKt.decorationBox and one flag word, then repeats that
 * call on each invoke with the given composer. SliderLambda calls the same function directly, with
 * slots it builds itself.
 */
package app.ui.widgets;

import b0.o0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r0.l_2;
import r0.m2_2;

public final class CardLambda implements Function2 {
    public final androidx.compose.ui.d_2 modifier;

    public final z0.a_2 container;

    public final Function2 content;

    /**
     * header is the only three-argument function here; content, footer and overlay take two.
     */
    public final kotlin.jvm.functions.Function3 header;

    public final Function2 footer;

    public final Function2 overlay;

    public final boolean enabled;

    public final float elevation;

    public final o0_2 contentPadding;

    public final int changedFlags;

    public CardLambda(
        androidx.compose.ui.d_2 modifier,
        z0.a_2 container,
        Function2 content,
        kotlin.jvm.functions.Function3 header,
        Function2 footer,
        Function2 overlay,
        boolean enabled,
        float elevation,
        o0_2 contentPadding,
        int flags) {
        super();
        this.modifier = modifier;
        this.container = container;
        this.content = content;
        this.header = header;
        this.footer = footer;
        this.overlay = overlay;
        this.enabled = enabled;
        this.elevation = elevation;
        this.contentPadding = contentPadding;
        this.changedFlags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        l_2 composer = (l_2) p1;
        ((Number) p2).intValue();
        // Only changedFlags reaches the call, with bit 0 set: 4 becomes m2_2.a(5), and a value
        // with bit 0 already set, such as 5, is left as it is.
        int i3 = m2_2.a(this.changedFlags | 1);
        DecorationBoxKt.decorationBox(this.modifier, this.container, this.content, this.header, this.footer, this.overlay, this.enabled, this.elevation, this.contentPadding, composer, i3);
        return Unit.INSTANCE;
    }
}
