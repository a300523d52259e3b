/*
 * Calls FormFieldComposables.ErrorLabel again with a captured title and modifier when it is
 * invoked with a composer. The captured changed flags get bit 1 ORed in before the update call.
 */
package app.functions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class HeaderLambda implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * The constructor takes flags, modifier and title in that order, and ErrorLabel receives them
     * as flags, modifier, title and then the composer.
     */
    public HeaderLambda(int changedFlags, Modifier modifier, String title) {
        this.title = title;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        FormFieldComposables.ErrorLabel(RecomposeUtils.updateChangedFlags(this.changedFlags | 1), this.modifier, this.title, (Composer) composerArg);
        return Unit.INSTANCE;
    }
}
