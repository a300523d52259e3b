package producers

import chat.templates.ChatTemplatesDialog

/**
 * Lazy argument of [owner]; kind 1 is the request key a [ChatTemplatesDialog] answers under
 * (ARG_REQUEST_KEY, set by the chat screen that opens it).
 */
class ValueProducer(private val owner: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any = (owner as ChatTemplatesDialog).requireArguments().getString("ARG_REQUEST_KEY")!!
}
