/*
 * Holds the arguments of a styled amount surface so the same call can be run again later. Invoking
 * it with a composer calls FormFieldComposables.StyledSurface with the captured modifier, text
 * style, enabled flag, amount, padding and content. The captured changed flags get bit 1 ORed in
 * and then pass through RecomposeUtils.updateChangedFlags. The default flags are passed on
 * unchanged.
 */
package app.functions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class AmountFieldLambda implements Function2 {
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ TextStyle textStyle;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ long amount;
    public final /* synthetic */ PaddingValues padding;
    public final /* synthetic */ ContentSlot content;
    public final /* synthetic */ int changedFlags;
    public final /* synthetic */ int defaultFlags;

    public AmountFieldLambda(Modifier modifier, TextStyle textStyle, boolean enabled, long amount, PaddingValues padding,
                             ContentSlot content, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.amount = amount;
        this.padding = padding;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Unboxes the generic arguments, and a changed argument that is not an Integer makes the cast
     * throw. The typed overload builds its flags only from the captured fields and never reads
     * this value.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg){
         return invoke((Composer) composerArg, ((Integer) changedArg).intValue());
    }

    public Unit invoke(Composer composer, int changed) {
        int updatedInt = RecomposeUtils.updateChangedFlags(changedFlags | 1);
        FormFieldComposables.StyledSurface(modifier, textStyle, enabled, amount, padding,
                content, composer, updatedInt, defaultFlags);
        return Unit.INSTANCE;
    }
}
