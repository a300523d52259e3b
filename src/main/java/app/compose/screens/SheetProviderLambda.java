package app.compose.screens;

import kotlin.jvm.functions.Function0;

public final class SheetProviderLambda implements Function0 {

    public final int kind;

    public SheetProviderLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 reads CachedLambdaHolder.nullLambda, which initializes that class, and returns
        // null. Any other kind returns a new MutableStateLiveData.
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.StaticProvidableCompositionLocal local = CachedLambdaHolder.nullLambda;
                return null;
            }
            default:
                return new livedata.MutableStateLiveData<>();
        }
    }
}
