/*
 * Lets TextComposables.Clickable be called again with a captured text, enabled flag, packed color,
 * modifier and click callback. The generic invoke casts the composer and unboxes an Integer
 * changed value, then delegates to the typed overload. That overload passes the captured flags
 * rather than the caller's.
 */
package app.functions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ClickableLambda implements Function2 {
    public final String text;
    public final boolean enabled;
    public final long color;
    public final Modifier modifier;
    public final Function0 onClick;
    /**
     * This is the only private field, so the flags it holds can be read only through the call in
     * invoke.
     */
    private final int changed;

    public ClickableLambda(String text, boolean enabled, long color, Modifier modifier, Function0 onClick, int changed) {
        this.text = text;
        this.enabled = enabled;
        this.color = color;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg){
         return invoke((Composer) composerArg, ((Integer) changedArg).intValue());
    }

    /**
     * The incoming changed parameter shadows the field, which is why the call reads this.changed
     * explicitly.
     */
    public Unit invoke(Composer composer, int changed) {
        // Bit 1 forces the call; the captured per-argument change bits are carried along.
        TextComposables.Clickable(this.text, this.enabled, this.color, this.modifier, this.onClick, composer, RecomposeUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
