/*
 * Adapts ThemeHost.ThemeHost to a two-argument function. The first argument is cast to a Compose
 * Composer and forwarded, and every call returns Unit.INSTANCE.
 */
package app.inject;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ThemeRenderer implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The incoming changed flags are ignored; RecomposeScopeImplKt.updateChangedFlags(1) is always passed.
        ThemeHost.ThemeHost(RecomposeScopeImplKt.updateChangedFlags(1), composer);
        return Unit.INSTANCE;
    }
}
