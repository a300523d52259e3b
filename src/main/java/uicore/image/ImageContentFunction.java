/*
 * Replays an image composable call. The constructor captures the URL, loader, description,
 * modifier, scale, color filter, painter, alignment, enabled flag, the two content lambdas and
 * three int masks. invoke casts its first argument to the composer, forwards everything to o_2.a,
 * and returns Unit. Its second argument is read only as a Number.
 */
package uicore.image;

import a2.j;

import androidx.compose.ui.d_2;

import d1.b_2;

import k1.m2_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import p1.c_2;

import r0.l_2;

import kotlin.Unit;

// Re-invokes the image composable with the captured arguments.
public final class ImageContentFunction implements Function2 {
    public final String url;
    public final StripeImageLoader imageLoader;
    public final String contentDescription;
    public final d_2 modifier;
    public final j scale;
    public final m2_2 colorFilter;
    public final c_2 painter;
    public final b_2 alignment;
    public final boolean enabled;
    public final Function3 errorContent;
    public final Function3 loadingContent;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ImageContentFunction(String str, StripeImageLoader imageLoader, String str2, d_2 modifier, j scale, m2_2 colorFilter, c_2 painter, b_2 alignment, boolean z, Function3 function3, Function3 function32, int i2, int i3, int i4) {
        this.url = str;
        this.imageLoader = imageLoader;
        this.contentDescription = str2;
        this.modifier = modifier;
        this.scale = scale;
        this.colorFilter = colorFilter;
        this.painter = painter;
        this.alignment = alignment;
        this.enabled = z;
        this.errorContent = function3;
        this.loadingContent = function32;
        this.changed = i2;
        this.changed1 = i3;
        this.defaults = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Number) obj2).intValue();
        // changed is ORed with 1 before r0.m2_2.a, so the low bit of the first mask is always set
        // (6 becomes 7). changed1 goes through r0.m2_2.a unchanged, and defaults is passed as
        // captured.
        o_2.a(this.url, this.imageLoader, this.contentDescription, this.modifier, this.scale, this.colorFilter, this.painter, this.alignment, this.enabled, this.errorContent, this.loadingContent, composer, r0.m2_2.a(this.changed | 1), r0.m2_2.a(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
