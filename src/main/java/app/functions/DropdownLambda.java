/*
 * Lets DropdownComposables.Dropdown be called again with a captured enabled flag, dropdown state,
 * modifier, content slot, expanded and read-only flags, selection callback and index. The generic
 * invoke unboxes its arguments for the typed overload. That overload computes the changed word
 * from the captured flags and passes the defaults word through unchanged.
 */
package app.functions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class DropdownLambda implements Function2 {
    public final boolean enabled;
    public final DropdownState state;
    public final Modifier modifier;
    public final Function2 content;
    public final boolean expanded;
    public final boolean readOnly;
    public final Callback onSelect;
    public final int index;
    public final int changedFlags;
    public final int defaultFlags;

    public DropdownLambda(boolean enabled, DropdownState state, Modifier modifier,
                          Function2 content, boolean expanded, boolean readOnly, Callback onSelect,
                          int index, int changedFlags, int defaultFlags) {
        this.enabled = enabled;
        this.state = state;
        this.modifier = modifier;
        this.content = content;
        this.expanded = expanded;
        this.readOnly = readOnly;
        this.onSelect = onSelect;
        this.index = index;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg){
         return invoke((Composer) composerArg, ((Integer) changedArg).intValue());
    }

    /**
     * Argument order must match Dropdown exactly: index sits between onSelect and the composer,
     * and the changed word comes before defaultFlags. The changed word is changedFlags with bit 1
     * ORed in and passed through updateChangedFlags, while defaultFlags is passed exactly as
     * captured.
     */
    public Unit invoke(Composer composer, int changed) {
        DropdownComposables.Dropdown(this.enabled, this.state, this.modifier, this.content, this.expanded, this.readOnly, this.onSelect, this.index, composer, RecomposeUtils.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
