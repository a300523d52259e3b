package app.functions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays TextComposables.Clickable with the captured text, enabled flag, colour, modifier and
 * click handler.
 */
public final /* synthetic */ class ClickableLambda implements Function2 {
    public final String text;
    public final boolean enabled;
    public final long color;
    public final Modifier modifier;
    public final Function0 onClick;

    public ClickableLambda(String text, boolean enabled, long color, Modifier modifier, Function0 onClick, int changed) {
        this.text = text;
        this.enabled = enabled;
        this.color = color;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg){
         return invoke((Composer) composerArg, ((Integer) changedArg).intValue());
    }

    public Unit invoke(Composer composer, int changed) {
        // Only bit 1 is passed, so the call is forced and carries no per-argument change bits.
        TextComposables.Clickable(this.text, this.enabled, this.color, this.modifier, this.onClick, composer, RecomposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
