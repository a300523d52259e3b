/*
 * Shows chat message templates in a list dialog. getItems starts the list empty. Once the view
 * exists, StateObserver kind 0 observes the view model's screen state and fills the list.
 */
package chat.templates

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.chat.templates.ChatTemplatesViewModel
import app.dialog3.SimpleListDialog
import app.ui.list2.DialogListItem
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import producers.FactoryProducer
import producers.ValueProducer

/**
 * Диалоговое окно с шаблонами сообщений чата.
 */
class ChatTemplatesDialog : SimpleListDialog() {
    val viewModel: ChatTemplatesViewModel by viewModels(
        factoryProducer = FactoryProducer(this, 1)
    )

    /**
     * Computed on first access through ArgumentProvider kind 0, so the dialog's arguments must
     * hold ARG_TEMPLATES_TYPE by then.
     */
    val templatesType: Any by lazy(ArgumentProvider(this, 0))

    val secondaryValue: Any by lazy(ValueProducer(this, 1))

    /** The list that StateObserver fills with the templates. */
    val listBinding get() = listDialogBinding

    override fun getTitleText(): String =
        getString(R.string.chatFragment_messageTemplatesDialog_title)

    override fun getItems(): List<DialogListItem> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, so
        // listBinding is not used after that.
        viewModel.screenState
            .observe(viewLifecycleOwner, Observer(StateObserver(this, 0)))
    }

}
