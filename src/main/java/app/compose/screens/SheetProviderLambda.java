package app.compose.screens;

import kw.a_2;

public final class SheetProviderLambda implements a_2 {

    public final int kind;

    public SheetProviderLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 reads CachedLambdaHolder.nullLambda, which initializes that class, and returns
        // null. Any other kind returns a new we.a_2.
        switch (this.kind) {
            case 0: {
                r0.r0_2 local = CachedLambdaHolder.nullLambda;
                return null;
            }
            default:
                return new we.a_2<>();
        }
    }
}
