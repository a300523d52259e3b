/*
 * Lets FormFieldComposables.ShowMessageBanner be called again with a captured scope, title,
 * modifier, error flag and content slot. The generic invoke unboxes the composer and an Integer
 * changed value for the typed overload. That overload builds its changed word from the captured
 * flags, passes the defaults word unchanged and returns Unit.
 */
package app.functions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class TitleLambda implements Function2 {
    public final AppScope scope;
    public final String title;
    public final Modifier modifier;
    public final boolean isError;
    public final ContentSlot content;
    public final int changedFlags;
    public final int defaultFlags;

    public TitleLambda(AppScope scope, String title, Modifier modifier,
                       boolean isError, ContentSlot content, int changedFlags, int defaultFlags) {
        this.scope = scope;
        this.title = title;
        this.modifier = modifier;
        this.isError = isError;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg)
    {
        return invoke((Composer) composerArg, ((Integer) changedArg).intValue());
    }

    /**
     * The caller's changed value is ignored here. The changed word is changedFlags with bit 1 ORed
     * in, passed through updateChangedFlags, and it comes before defaultFlags in the call.
     */
    public Unit invoke(Composer composer, int changed) {
        int updatedFlags = RecomposeUtils.updateChangedFlags(changedFlags | 1);
        FormFieldComposables.ShowMessageBanner(scope, title, modifier, isError, content,
                composer, updatedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
