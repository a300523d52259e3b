package producers

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.chat.templates.ChatTemplatesViewModel
import chat.templates.ChatTemplatesDialog
import com.telsaria.taxi.mobile.driver.db.data.enums.ChatMessageType

/**
 * The view model factory of [owner]; kind 1 builds the templates view model of a
 * [ChatTemplatesDialog] for the dialog's templates type.
 */
class FactoryProducer(private val owner: Any, private val kind: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = viewModelFactory {
        initializer { ChatTemplatesViewModel((owner as ChatTemplatesDialog).templatesType as ChatMessageType) }
    }
}
