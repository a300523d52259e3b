/*
 * Wraps SignUpForm as a content lambda over an AnimatedVisibilityScope, a Composer and an int; it
 * ignores the scope and int and forwards its three stored values on each call.
 */
package app.signup

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.functions.FormState
import app.functions.SignUpPresenter

class SignUpContent(
    val presenter: SignUpPresenter,
    val navigator: FormState,
    val screenState: SignUpScreenState,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, i: Int) {
        SignUpForm(presenter, navigator, screenState, composer, 8)
    }
}
