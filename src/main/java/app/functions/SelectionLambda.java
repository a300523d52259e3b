/*
 * Lets SelectionComposables.Selection be called again with a captured multi-select flag, options,
 * set of selected items, form model and modifier. The generic invoke unboxes the composer and an
 * Integer changed value, then delegates. The typed overload uses the captured flags, not the
 * caller's value, and returns Unit.
 */
package app.functions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class SelectionLambda implements Function2 {
    public final boolean multiSelect;
    public final SelectionOptions options;
    /**
     * Raw Set, so element types are not checked here, and Selection receives the same reference
     * that was captured.
     */
    public final Set selected;
    public final FormModel form;
    public final Modifier modifier;
    public final int changedFlags;

    public SelectionLambda(boolean multiSelect, SelectionOptions options, Set selected,
                           FormModel formModel, Modifier modifier, int changedFlags) {
        this.multiSelect = multiSelect;
        this.options = options;
        this.selected = selected;
        this.form = formModel;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg){
         return invoke((Composer) composerArg, ((Integer) changedArg).intValue());
    }

    /**
     * The argument order mirrors Selection's signature, with the changed word built from the
     * captured flags plus bit 1.
     */
    public Unit invoke(Composer composer, int changed) {
        SelectionComposables.Selection(this.multiSelect, this.options,
                this.selected, this.form, this.modifier, composer,
                RecomposeUtils.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
