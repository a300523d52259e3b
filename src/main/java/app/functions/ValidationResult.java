/*
 * Base for field states that carry an error, each identified by an error code and optional format
 * args. Every subclass is invalid, because isValid is final and returns false. toErrorValue builds
 * an ErrorValue from the overridable getters, so subclasses that keep their own code and args are
 * read through those getters. The subclasses differ in emptiness, completeness and how they answer
 * matchesRequirement.
 */
package app.functions;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public abstract class ValidationResult implements FieldState {
    public final int errorCode;
    public final Object[] errorArgs;

    @Override
    public boolean isEmpty() {
        return false;
    }

    public ValidationResult(Object[] errorArgs, int errorCode) {
        this.errorCode = errorCode;
        this.errorArgs = errorArgs;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public Object[] getErrorArgs() {
        return this.errorArgs;
    }

    /**
     * The values come from the getters, not the fields, so an override of getErrorCode or
     * getErrorArgs decides what ends up in the ErrorValue.
     */
    @Override
    public final ErrorValue toErrorValue() {
        int errorCode = getErrorCode();
        Object[] errorArgs = getErrorArgs();
        return new ErrorValue(errorArgs, errorCode);
    }

    @Override
    public final boolean isValid() {
        return false;
    }

    public static final class ErrorMessageResult extends ValidationResult {
        public final boolean empty;

        public final Object[] args;
        public final int code;

        /**
         * Flag bits choose the state. Bit 4 clear makes the result empty, and bit 2 set drops the
         * args. For example, flags 6 give empty false and null args, while flags 0 give empty true
         * with args kept.
         */
        public ErrorMessageResult(Object[] args, int code, int flags) {
            this(code, (flags & 4) == 0, (flags & 2) != 0 ? null : args);
        }

        @Override
        public boolean isEmpty() {
            return this.empty;
        }

        public ErrorMessageResult(int code, boolean empty, Object[] args) {
            super(args, code);
            this.code = code;
            this.args = args;
            this.empty = empty;
        }

        @Override
        public int getErrorCode() {
            return this.code;
        }

        @Override
        public Object[] getErrorArgs() {
            return this.args;
        }

        @Override
        public boolean isComplete() {
            return false;
        }

        /**
         * An error message result answers true for every combination of inputs.
         */
        @Override
        public boolean matchesRequirement(boolean isFull, boolean isValid) {
            return true;
        }
    }

    public static final class ValidResult extends ValidationResult {
        /**
         * Mirrors the base errorCode field. The base class receives null args, so getErrorArgs
         * returns null.
         */
        public final int code;

        public ValidResult(int code) {
            super(null, code);
            this.code = code;
        }

        @Override
        public int getErrorCode() {
            return this.code;
        }

        @Override
        public boolean isComplete() {
            return false;
        }

        @Override
        public boolean matchesRequirement(boolean isFull, boolean isValid) {
            // Worked example: with isFull false the answer is true whatever the validity. With
            // isFull true and isValid false the answer is false.
            return !isFull || isValid;
        }
    }

    public static final class BlankAndRequiredResult extends ValidationResult {
        public static final BlankAndRequiredResult INSTANCE =
                new BlankAndRequiredResult(null, R.string.stripe_blank_and_required);

        public BlankAndRequiredResult(Object[] errorArgs, int errorCode) {
            super(errorArgs, errorCode);
        }

        /**
         * The only result here that reports itself as complete. It is still invalid.
         */
        @Override
        public boolean isComplete() {
            return true;
        }

        /**
         * Ignores isFull and returns the validity flag directly.
         */
        @Override
        public boolean matchesRequirement(boolean isFull, boolean isValid) {
            return isValid;
        }
    }
}
