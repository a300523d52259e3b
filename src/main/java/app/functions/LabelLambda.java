/*
 * Lets TextComposables.Label be called again with a captured scope, enabled flag, text, packed
 * color, emphasis flag and compact flag. Invoking it casts the first argument to a Composer and
 * ignores the second. The only flags passed on are the captured changedFlags with bit 1 ORed in
 * and then passed through RecomposeUtils.updateChangedFlags. It returns Unit.
 */
package app.functions;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class LabelLambda implements Function2 {
    public final /* synthetic */ AppScope scope;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ String text;
    public final /* synthetic */ long color;
    public final /* synthetic */ boolean emphasized;
    public final /* synthetic */ boolean compact;
    public final /* synthetic */ int changedFlags;

    public LabelLambda(AppScope scope, boolean enabled, String text, long color, boolean emphasized,
                       boolean compact, int changedFlags) {
        this.scope = scope;
        this.enabled = enabled;
        this.text = text;
        this.color = color;
        this.emphasized = emphasized;
        this.compact = compact;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The argument order must match Label's declaration: the scope first, then the enabled
        // flag, and the composer just before the flags.
        TextComposables.Label(scope, enabled, text, color, emphasized, compact, composer,
                RecomposeUtils.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
