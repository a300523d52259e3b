/*
 * Captures the arguments of a SearchLayout.search call: item, click callback, text style, labels
 * map, maxLines, overflow and two flag ints. It replays that call each time it is invoked with a
 * composer.
 */
package app.loading;

import java.util.Map;

import r0.m2_2;

public final class SearchContent implements kotlin.jvm.functions.Function2 {
    public final hq.t_2 item;
    public final kotlin.jvm.functions.Function1 onClick;
    public final l2.k0_2 style;
    public final androidx.compose.ui.d_2 modifier;
    public final Map labels;
    public final int maxLines;
    public final int overflow;
    public final int $changed;
    public final int $default;

    public SearchContent(hq.t_2 item, kotlin.jvm.functions.Function1 onClick, l2.k0_2 style, androidx.compose.ui.d_2 modifier, Map labels,
                         int maxLines, int overflow, int $changed, int $default) {
        this.item = item;
        this.onClick = onClick;
        this.style = style;
        this.modifier = modifier;
        this.labels = labels;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.$changed = $changed;
        this.$default = $default;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r0.l_2 composer = (r0.l_2) composerArg;
        // Only $changed is adjusted, by setting bit 0, so a stored 2 reaches m2_2.a as 3. $default
        // follows the composer unchanged, and changedArg is not read.
        final int $dirty = m2_2.a($changed | 1);
        SearchLayout.search(this.item, onClick, style, modifier, labels, maxLines, overflow, composer, $dirty,
                $default);
        return kotlin.Unit.INSTANCE;
    }
}
