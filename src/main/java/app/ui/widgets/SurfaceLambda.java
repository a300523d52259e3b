/*
 * Replays contentDefaults.Content with the stored colors, offsets, shape, enabled flag and
 * content, using the composer given to invoke. The flag word sent is the constant 1769473 passed
 * through m2_2.a, so it never varies between instances.
 */
package app.ui.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r0.l_2;
import r0.m2_2;

public final class SurfaceLambda implements Function2 {
    public final BookingDao contentDefaults;

    public final ContentColors colors;

    public final long startOffset;

    public final long endOffset;

    public final RankInteractor shape;

    public final boolean enabled;

    public final z0.a_2 content;

    public SurfaceLambda(
        BookingDao contentDefaults,
        ContentColors colors,
        long startOffset,
        long endOffset,
        RankInteractor shape,
        boolean enabled,
        z0.a_2 content,
        int pad) {
        super();
        this.contentDefaults = contentDefaults;
        this.colors = colors;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.shape = shape;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        l_2 composer = (l_2) p1;
        ((Number) p2).intValue();
        int i3 = m2_2.a(1769473);
        // contentDefaults is the receiver of this call, so it must be non-null; the other fields
        // are only passed along.
        this.contentDefaults.Content(this.colors, this.startOffset, this.endOffset, this.shape, this.enabled, this.content, composer, i3);
        return Unit.INSTANCE;
    }
}
