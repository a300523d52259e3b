/*
 * Runs one of five no-argument actions on the owner, picked by kind. The actions are: resume the
 * chat fragment, call SerialDescriptorImpl.a, retry the connection, accept the job, or read the
 * REQUEST_KEY argument. The last throws NullPointerException if that argument is absent.
 */
package app.chat.messages

import app.acceptjob.AcceptJobSimpleFragment
import app.connection.ConnectionRetryController
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import logging.LogMasker
import payments.PaymentInitiationFragment

class Invoke0Dispatcher(
    private val kind: Int,
    private val owner: Any,
) : Function0<Any?> {
    override operator fun invoke(): Any? =
        when (kind) {
            0 -> {
                (owner as ChatFragment).onResume()
                Unit
            }
            // Returns a's result directly rather than Unit.
            1 -> SerialDescriptorImpl.a(owner as SerialDescriptorImpl)
            2 -> {
                (owner as ConnectionRetryController).retry()
                Unit
            }
            3 -> {
                val fragment = owner as AcceptJobSimpleFragment
                // The log entry is written before acceptJob runs, so it appears even if accepting
                // fails.
                LogMasker.log("Accept job button click")
                fragment.viewModel.acceptJob()
                Unit
            }
            else -> (owner as PaymentInitiationFragment).requireArguments().getString("REQUEST_KEY")!!
        }
}
