/*
 * Captures every argument of a ButtonWrapper.Button call and replays it whenever it is invoked
 * with a composer, so the same button can be emitted again with identical inputs. Nothing is read
 * from changedArg.
 */
package app.loading;

import r0.m2_2;

public final class AppBarWrapper implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.d_2 modifier;
    public final ButtonVariant variant;
    public final ButtonPadding padding;
    public final boolean loading;
    public final boolean enabled;
    public final z0.a_2 content;
    public final int $changed;
    public final int $default;

    public AppBarWrapper(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.d_2 modifier, ButtonVariant variant,
                         ButtonPadding padding, boolean loading, boolean enabled, z0.a_2 content, int $changed,
                         int $default) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.variant = variant;
        this.padding = padding;
        this.loading = loading;
        this.enabled = enabled;
        this.content = content;
        this.$changed = $changed;
        this.$default = $default;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r0.l_2 composer = (r0.l_2) composerArg;
        // Bit 0 of the stored $changed is forced on before m2_2.a, so 0 becomes 1 and 6 becomes 7.
        // $default follows the composer unchanged.
        final int $dirty = m2_2.a($changed | 1);
        ButtonWrapper.Button(this.onClick, modifier, variant, padding, loading, enabled, content, composer, $dirty,
                $default);
        return kotlin.Unit.INSTANCE;
    }
}
