/*
 * Lazily supplies a value for one of two targets picked by kind: kind 0 reads a boolean argument
 * from a TimeLimitExceededDialog, and any other kind changes an x1_2 target.
 */
package app.dialog;

import app.ui2.x1_2;

public final class AvailabilitySupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public AvailabilitySupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // requireArguments throws when the dialog has no arguments; a missing key reads as
                // false.
                return ((TimeLimitExceededDialog) target).requireArguments().getBoolean("ARG_CALL_TO_CONTROLLER_IS_AVAILABLE");
            default: {
                x1_2 client = (x1_2) target;
                // The only effect is setting g to true; the result is Unit.
                client.g = true;
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
