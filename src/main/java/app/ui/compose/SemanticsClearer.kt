/*
 * Wraps one call as a semantics builder: invoke passes the receiver to a0_2.a.
 */
package app.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import j2.a0_2

/**
 * Holder for setting semanticsBuilder in [Modifier.semantics].
 */
internal class SemanticsClearer : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        a0_2.a(semantics)
    }
}
