package app.functions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lets TextComposables.OtpElements be called again with captured options, an enabled flag, a
 * modifier and an error flag. Invoking it casts the composer and ignores the second argument. The
 * changed word is the captured changedFlags with bit 1 ORed in and passed through
 * RecomposeUtils.updateChangedFlags, and the defaults word passes unchanged.
 */
public final /* synthetic */ class OtpColorsLambda implements Function2 {
    public final OptionsHolder options;
    public final boolean enabled;
    public final Modifier modifier;
    public final boolean showError;
    public final int changedFlags;
    public final int defaultFlags;

    public OtpColorsLambda(OptionsHolder options, boolean enabled, Modifier modifier, boolean showError,
                           int changedFlags, int defaultFlags) {
        this.options = options;
        this.enabled = enabled;
        this.modifier = modifier;
        this.showError = showError;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The changed word is computed before the call so that the defaults word can follow it as
        // the last argument.
        int updatedFlags = RecomposeUtils.updateChangedFlags(this.changedFlags | 1);
        TextComposables.OtpElements(this.options, this.enabled, this.modifier, this.showError, composer, updatedFlags,
                this.defaultFlags);
        return Unit.INSTANCE;
    }
}
