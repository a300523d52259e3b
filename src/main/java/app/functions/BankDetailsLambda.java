/*
 * Calls FormFieldComposables.TitleText again for the captured scope when it is invoked with a
 * composer. The captured changed flags get bit 1 ORed in and pass through
 * RecomposeUtils.updateChangedFlags. The second argument is cast nowhere and ignored, and the call
 * returns Unit.
 */
package app.functions;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class BankDetailsLambda implements Function2 {
    public final /* synthetic */ AppScope scope;
    public final /* synthetic */ int changedFlags;

    public BankDetailsLambda(AppScope scope, int changedFlags) {
        this.scope = scope;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        FormFieldComposables.TitleText(this.scope, composer, RecomposeUtils.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
