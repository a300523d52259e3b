/*
 * An error of the vn.j family whose a() key is fcCustomManualEntryRequiredError and which needs no
 * constructor arguments.
 */
package app.core.errors;

    public final class FcCustomManualEntryRequiredError extends vn.j {
        @Override
        public final String a() {
            return "fcCustomManualEntryRequiredError";
        }

        public FcCustomManualEntryRequiredError() {
            super(0, 31, null, null, null, null);
        }
    }
