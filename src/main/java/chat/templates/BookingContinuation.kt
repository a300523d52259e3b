package chat.templates

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageTemplateEntity

/**
 * Click on one template row: hands the template back to the chat screen under the dialog's
 * request key (as ARG_MESSAGE) and closes the dialog.
 */
class BookingContinuation(
    private val dialog: ChatTemplatesDialog,
    private val template: ChatMessageTemplateEntity
) : () -> Unit {
    override fun invoke() {
        dialog.setFragmentResult(dialog.secondaryValue as String, bundleOf("ARG_MESSAGE" to template))
        dialog.dismissDialog()
    }
}
