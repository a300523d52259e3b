/*
 * Resolves an error value to display text inside nested replaceable groups. When format args are
 * present, it looks up the string with those args. Otherwise it falls back to a plain lookup by
 * code. The captured errorValue must be non-null, or reading args throws.
 */
package app.functions;

import androidx.compose.runtime.Composer;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ResolvedTextLambda implements Function2 {
    public final ErrorValue errorValue;

    public ResolvedTextLambda(ErrorValue errorValue) {
        this.errorValue = errorValue;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        composer.startReplaceableGroup(-1785165957);
        ErrorValue errorValue = this.errorValue;
        Object[] args = errorValue.args;
        int code = errorValue.code;
        composer.startReplaceableGroup(-956550707);
        // Passes a fresh array of the same length. Null args skip this lookup, leave the result
        // null and send control to the code-only fallback.
        String stringResource = args == null ? null : StringResources.stringResource(code,
                Arrays.copyOf(args, args.length), composer);
        composer.endReplaceableGroup();
        if (stringResource == null)
            stringResource = StringResources.stringResource(code, composer);
        composer.endReplaceableGroup();
        return stringResource;
    }
}
