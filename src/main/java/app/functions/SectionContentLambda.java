/*
 * Lets FieldComposables.SectionContent be called again with a captured modifier, enabled and
 * read-only flags, title, change callback, mandate-text lambda and label slot. The generic invoke
 * unboxes its arguments and hands off to the typed overload. That overload derives the changed
 * word from the captured flags alone and returns Unit.
 */
package app.functions;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class SectionContentLambda implements Function2 {
    public final /* synthetic */ androidx.compose.ui.Modifier modifier;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ boolean readOnly;
    public final /* synthetic */ String title;
    public final /* synthetic */ Function1 onChange;
    /**
     * Typed as the concrete MandateTextLambda, so only that lambda, which resolves the mandate
     * label, can fill this slot.
     */
    public final /* synthetic */ MandateTextLambda mandateText;
    public final /* synthetic */ Function2 label;
    public final /* synthetic */ int changedFlags;

    public SectionContentLambda(androidx.compose.ui.Modifier modifier, boolean enabled, boolean readOnly, String title,
                                Function1 onChange, MandateTextLambda mandateText, Function2 label, int changedFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.title = title;
        this.onChange = onChange;
        this.mandateText = mandateText;
        this.label = label;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg){
         return invoke((Composer) composerArg, ((Integer) changedArg).intValue());
    }

    /**
     * The caller's changed value is ignored here. The changed word is the captured flags with bit
     * 1 ORed in and then passed through updateChangedFlags, and it goes last, after the composer.
     */
    public Unit invoke(Composer composer, int changed) {
        int updatedSecond = RecomposeUtils.updateChangedFlags(changedFlags | 1);
        FieldComposables.SectionContent(modifier, enabled, readOnly, title, onChange, mandateText,
                label, composer, updatedSecond);
        return Unit.INSTANCE;
    }
}
