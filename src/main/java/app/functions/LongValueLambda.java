/*
 * Calls FieldComposables.LongValue again with a captured content slot and long value. The generic
 * invoke unboxes its arguments for the typed overload.
 */
package app.functions;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class LongValueLambda implements Function2 {
    public final Function2 content;
    public final long value;

    /**
     * The changed argument is accepted here but is not stored.
     */
    public LongValueLambda(Function2 content, long value, int changed) {
        this.content = content;
        this.value = value;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg){
         return invoke((Composer) composerArg, ((Integer) changedArg).intValue());
    }

    public Unit invoke(Composer composer, int changed) {
        // The flags are built from the constant 1 alone, without any captured bits.
        FieldComposables.LongValue(this.content, this.value, composer,
                RecomposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
