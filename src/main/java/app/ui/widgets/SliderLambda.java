/*
 * Six-argument callback that takes a progress float, two l2_2 colors, a track float, a composer
 * and a flag word, and lays out up to four optional slots through DecorationBoxKt.decorationBox.
 * It builds a flag word from checks on each argument and may take the composer.v() path instead.
 * Otherwise it wraps thumb in TextStyledLambda, track in TrackLambda, tickContent in BoxedLambda
 * and valueContent in TintedLambda, each in a z0.b_2.b call with its own key. A slot whose
 * function is null, or whose condition fails, is passed as null.
 */
package app.ui.widgets;

import b0.o0_2;

import k1.l2_2;
import k1.l3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;

import m0.f7_2;

import r0.l_2;

public final class SliderLambda implements Function6 {
    public final Function2<l_2, Integer, Unit> thumb;

    public final Function2<l_2, Integer, Unit> track;

    public final String label;

    public final f7_2 colors;

    public final boolean enabled;

    public final boolean active;

    public final a0.k_2 interactionSource;

    public final Function2<l_2, Integer, Unit> tickContent;

    public final Function2<l_2, Integer, Unit> valueContent;

    public final l3_2 shape;

    public final z0.a_2 container;

    public final boolean inverted;

    public final o0_2 contentPadding;

    public final boolean reverse;

    public SliderLambda(
        Function2 thumb,
        Function2 track,
        String label,
        f7_2 colors,
        boolean enabled,
        boolean active,
        a0.k_2 interactionSource,
        Function2 tickContent,
        Function2 valueContent,
        l3_2 shape,
        z0.a_2 container,
        boolean inverted,
        o0_2 contentPadding,
        boolean reverse) {
        super();
        this.thumb = thumb;
        this.track = track;
        this.label = label;
        this.colors = colors;
        this.enabled = enabled;
        this.active = active;
        this.interactionSource = interactionSource;
        this.tickContent = tickContent;
        this.valueContent = valueContent;
        this.shape = shape;
        this.container = container;
        this.inverted = inverted;
        this.contentPadding = contentPadding;
        this.reverse = reverse;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        float progress = ((Number) p1).floatValue();
        long textColor = ((l2_2) p2).a;
        long color = ((l2_2) p3).a;
        float trackProgress = ((Number) p4).floatValue();
        l_2 composer = (l_2) p5;
        int changed = ((Number) p6).intValue();
        int dirty;
        // Each two-bit group of changed is checked in turn (6, 0x30, 0x180, 0xc00). When a group
        // is zero, the matching argument is tested with composer.g or composer.i, and 4 or 2, 32
        // or 16, 256 or 128, or 2048 or 1024 is OR-ed in, depending on the result. A non-zero
        // group is kept as given.
        if ((changed & 6) == 0) {
            dirty = (composer.g(progress) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(textColor) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(color) ? 256 : 128;
        }
        int flags = (changed & 0xc00) == 0 ? dirty | (composer.g(trackProgress) ? 2048 : 1024) : dirty;
        // The mask 0x2493 requires bit 0 clear and bits 1, 4, 7, 10 and 13 set. For example, 2 +
        // 16 + 128 + 1024 from four false tests, plus 8192 already in changed, gives 9362; only
        // then is composer.r() consulted.
        if ((flags & 0x2493) == 9362 && composer.r()) {
            composer.v();
        } else {
            composer.K(-914106855);
            Function2<l_2, Integer, Unit> thumb = this.thumb;
            // reverse becomes TextStyledLambda's applyStyle and textColor the color it substitutes
            // into the style, while the outer color is the one it forwards.
            z0.a_2 thumbLambda = thumb == null ? null : z0.b_2.b(-424665208, new TextStyledLambda(progress, color, thumb, this.reverse, textColor), composer);
            composer.B();
            composer.K(-914084376);
            boolean enabled = this.enabled;
            f7_2 colors = this.colors;
            // label is read only when track is non-null, because of the short-circuit, so label
            // must be non-null whenever a track function is supplied.
            Function2<l_2, Integer, Unit> track = this.track;
            // The track is only shown when there is no label text and some progress
            z0.a_2 trackLambda = track != null && this.label.length() == 0 && trackProgress > 0.0F
                    ? z0.b_2.b(154418702, new TrackLambda(trackProgress, colors, enabled, track), composer) : null;
            composer.B();
            boolean active = this.active;
            // The tick and value colors are read from colors during each pass, so they follow
            // enabled and active, and the value color also follows interactionSource.
            long tickColor = ((l2_2) colors.a_7(enabled, active, composer).getValue()).a;
            composer.K(-914061229);
            Function2<l_2, Integer, Unit> tickContent = this.tickContent;
            z0.a_2 tickLambda = tickContent == null ? null : z0.b_2.b(704901338, new BoxedLambda(tickColor, tickContent), composer);
            composer.B();
            long valueColor = ((l2_2) colors.g(enabled, active, this.interactionSource, composer).getValue()).a;
            composer.K(-914051500);
            Function2<l_2, Integer, Unit> valueContent = this.valueContent;
            z0.a_2 valueLambda = valueContent != null ? z0.b_2.b(-1742107582, new TintedLambda(valueColor, valueContent), composer) : null;
            composer.B();
            long containerColor = ((l2_2) colors.i(composer).getValue()).a;
            // The background comes from a_2.b, using the color from colors.i and the stored shape.
            // flags << 21 & 0x1c00000 keeps only bits 1 to 3 of flags and moves them to bits 22 to
            // 24: a progress result of 4 arrives as 0x800000.
            DecorationBoxKt.decorationBox(androidx.compose.foundation.a_2.b(androidx.compose.ui.d_2.a_2.c, containerColor, this.shape), this.container, thumbLambda, trackLambda, tickLambda, valueLambda, this.inverted,
                    progress, this.contentPadding, composer, flags << 21 & 0x1c00000);
        }
        return Unit.INSTANCE;
    }
}
