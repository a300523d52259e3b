/*
 * Composes the selector for a captured state, enabled flag and choice callback when it is invoked
 * with a composer. It skips the body when the changed bits and the composer allow it.
 */
package app.functions;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class SelectorLambda implements Function2 {
    public final /* synthetic */ SelectorState state;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ Function1<SelectorState.Option.Choice, Unit> onSelect;

    public SelectorLambda(SelectorState selectorState, boolean enabled, Function1<? super SelectorState.Option.Choice, Unit> onSelect) {
        this.state = selectorState;
        this.enabled = enabled;
        // Narrows the wildcard callback type with an unchecked cast so the field can keep a
        // concrete Function1 type.
        this.onSelect = (Function1<SelectorState.Option.Choice, Unit>) onSelect;

    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Worked example: a changed value of 2 while the composer is skipping jumps to the group
        // end, while 3 or 0 composes the selector.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function1<SelectorState.Option.Choice, Unit> onSelect = this.onSelect;
            // The selector receives a fixed changed value of 0, not any captured flags.
            SelectorComposables.Selector(this.state, this.enabled, onSelect, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
