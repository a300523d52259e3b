/*
 * Lets TextComposables.Text be called again with a captured text, packed color, enabled flag and
 * emphasis flag. Invoking it casts the composer and ignores the second argument.
 */
package app.functions;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class TextLambda implements Function2 {
    public final String text;
    public final long color;
    public final boolean enabled;
    public final boolean emphasized;
    public final int changedFlags;

    public TextLambda(String text, long color, boolean enabled, boolean emphasized, int changedFlags) {
        this.text = text;
        this.color = color;
        this.enabled = enabled;
        this.emphasized = emphasized;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The flags passed are changedFlags with bit 1 ORed in, then passed through
        // updateChangedFlags.
        TextComposables.Text(this.text, this.color, this.enabled, this.emphasized, composer,
                RecomposeUtils.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
