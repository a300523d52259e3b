/*
 * Base for field states that carry no error. Each of these states is never complete, never matches
 * a requirement, is always valid and yields a null error value. All four of these methods are
 * final. The two nested singleton classes differ only in isEmpty.
 */
package app.functions;

public abstract class FieldStateNoError implements FieldState {
    @Override
    public final boolean isComplete() {
        return false;
    }

    @Override
    public final boolean matchesRequirement(boolean isFull, boolean isValid) {
        return false;
    }

    @Override
    public final boolean isValid() {
        return true;
    }

    @Override
    public final ErrorValue toErrorValue() {
        return null;
    }

    /**
     * Despite its name, this state reports isEmpty true, and it still inherits isComplete false.
     */
    public static final class CompleteState extends FieldStateNoError {
        public static final CompleteState INSTANCE =
                new CompleteState();

        public CompleteState() {
        }

        @Override
        public boolean isEmpty() {
            return true;
        }
    }

    /**
     * Reports isEmpty false; every other answer comes from the final base methods.
     */
    public static final class IncompleteState extends FieldStateNoError {
        public static final IncompleteState INSTANCE =
                new IncompleteState();

        public IncompleteState() {
        }

        @Override
        public boolean isEmpty() {
            return false;
        }
    }
}
