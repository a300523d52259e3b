/*
 * Fallback given to LocalColors. Kind 0, the kind AppTheme passes, throws "no Colors provided";
 * any other kind returns Unit.
 */
package app.sheet;

import kotlin.Unit;

public final class ColorsFallback implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public ColorsFallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("no Colors provided");
            default:
                return Unit.INSTANCE;
        }
    }
}
