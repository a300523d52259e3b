/*
 * While the state is empty, only values no longer than the current one pass; otherwise every value
 * passes.
 */
package app.functions

fun FormState2.isProposedValueAllowed(currentValue: String, proposedValue: String): Boolean {
    return !isEmpty() || proposedValue.length <= currentValue.length
}
