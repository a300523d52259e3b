package app.signup

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Semantics block; [kind] selects which semantics property is applied. */
class SemanticsLambda(val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            // Kind 0 passes the progress indicator name; every other kind, including negatives,
            // takes the else branch.
            0 -> j2.z_2.g(receiver, "CircularProgressIndicator")
            else -> j2.a0_2.a(receiver)
        }
    }
}
