/*
 * Suspend callback that calls controller.a(null), then calls b() on at most one of three
 * callbacks, chosen by the link-user flag, by whether the form email is null or blank, and by
 * showOptional.
 */
package app.ui.callbacks

import app.functions.FormState
import e0.b_2
import i1.d0_2
import kotlinx.coroutines.CoroutineScope

internal class InlineSignupSuspendLambda(
    val controller: b_2,
    val formState: FormState,
    val isLinkUser: Boolean,
    val onFirst: d0_2,
    val onSecond: d0_2,
    val onThird: d0_2,
    val showOptional: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.a(null)
        val email = formState.email()
        val hasNoEmail = email == null || email.isBlank()
        val email2 = formState.email()
        val hasNoEmail2 = email2 == null || email2.isBlank()
        // Example: isLinkUser false with email "  " picks onSecond; a non-blank email picks
        // onThird only when showOptional is true, and otherwise nothing is called.
        val onSuccess =
            if (isLinkUser && hasNoEmail) {
                onFirst
            } else if (!isLinkUser && hasNoEmail2) {
                onSecond
            } else {
                if (showOptional) onThird else null
            }
        onSuccess?.b()
    }
}
