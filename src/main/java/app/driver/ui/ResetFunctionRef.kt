package app.driver.ui

import kotlin.jvm.internal.a_2

// Bound reference to BankAccountViewModel.reset, called without an argument.
class ResetFunctionRef(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : () -> Unit, a_2(arity, boundReceiver, owner, name, signature, flags) {
    /**
     * Passes null because this callback is invoked without an argument.
     */
    override fun invoke() {
        (receiver as BankAccountViewModel).reset(null)
    }
}
