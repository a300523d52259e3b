/*
 * Contract for a form field's state: completeness, emptiness, requirement matching, validity and
 * error value.
 */
package app.functions;

public interface FieldState {

    boolean isComplete();

    boolean isEmpty();

    boolean matchesRequirement(boolean isFull, boolean isValid);

    ErrorValue toErrorValue();

    boolean isValid();
}
