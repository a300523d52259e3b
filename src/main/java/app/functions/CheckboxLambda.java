/*
 * Holds a modifier, a mandate state, an enabled flag and changed flags so
 * FieldComposables.Checkbox can be called again with exactly these values. The generic invoke
 * unboxes its arguments and hands them to the typed overload, which returns Unit.
 */
package app.functions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class CheckboxLambda implements Function2 {
    public final Modifier modifier;
    public final MandateState state;
    public final boolean enabled;
    public final int changedFlags;

    public CheckboxLambda(Modifier modifier, MandateState state, boolean enabled, int changedFlags) {
        this.modifier = modifier;
        this.state = state;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg){
         return invoke((Composer) composerArg, ((Integer) changedArg).intValue());
    }

    /**
     * The caller's changed value is ignored here; only the captured flags, with bit 1 ORed in and
     * passed through updateChangedFlags, reach Checkbox.
     */
    public Unit invoke(Composer composer, int changed) {
        FieldComposables.Checkbox(this.modifier, this.state, this.enabled, composer,
                RecomposeUtils.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
