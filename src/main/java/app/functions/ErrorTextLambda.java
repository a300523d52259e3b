/*
 * Shows the captured text as a banner unless composition can skip this group.
 */
package app.functions;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ErrorTextLambda implements Function2 {
    public final String text;

    public ErrorTextLambda(String text) {
        this.text = text;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Worked example: a changed value of 2 while the composer is skipping jumps to the group
        // end, while 3 or 0 composes the banner with the fixed flag arguments 0 and 6.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            BannerComposables.Banner(this.text, null, false, composer, 0, 6);
        }
        return Unit.INSTANCE;
    }
}
