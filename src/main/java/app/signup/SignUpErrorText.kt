/*
 * Renders the sign-up error as an icon with a caption inside animated-visibility content, turning
 * the message into text through the Android Context read from the current composition.
 */
package app.signup

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import app.compose.screens.IconWithCaption

class SignUpErrorText(val screenState: SignUpScreenState) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, i: Int) {
        // A null errorMessage still renders, with an empty caption; the test tag lets UI tests
        // find this element.
        IconWithCaption(
            screenState.errorMessage?.invoke(composer.consume<Context>(LocalContext)) ?: "",
            androidx.compose.foundation.layout.g_2.d(Modifier, 1.0f).testTag("signUpErrorTag"),
            null,
            null,
            composer,
            48,
            12
        )
    }
}
