/*
 * Calls DropdownComposables.Toggle again with a captured dropdown state and checked flag. The
 * generic invoke unboxes its arguments for the typed overload.
 */
package app.functions;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ToggleLambda implements Function2 {
    public final DropdownState state;
    public final boolean checked;

    /**
     * The changed argument comes first but is not stored, so invoke builds its flags from the
     * constant 1.
     */
    public ToggleLambda(int changed, DropdownState dropdownState,  boolean isChecked) {
        this.state = dropdownState;
        this.checked = isChecked;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg){
         return invoke((Composer) composerArg, ((Integer) changedArg).intValue());
    }

    public Unit invoke(Composer composer, int changed) {
        DropdownComposables.Toggle(this.state,
                this.checked, composer, RecomposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
