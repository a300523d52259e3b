/*
 * Supplies a value chosen by kind. Kind 0 calls NavHostKt.getDefaultLocal, discards the result and
 * returns null; any other kind returns a new jf.n_2 built with 0.
 */
package app.compose.screens;

import kotlin.jvm.functions.Function0;

public final class ModelProviderLambda implements Function0 {

    public final int kind;

    public ModelProviderLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.StaticProvidableCompositionLocal local = NavHostKt.getDefaultLocal();
                return null;
            }
            default:
                return new jf.n_2(0);
        }
    }
}
