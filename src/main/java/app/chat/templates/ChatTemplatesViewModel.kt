package app.chat.templates

import androidx.lifecycle.LiveData
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.enums.ChatMessageType

/**
 * The stored message templates of one chat [type], loaded as long as the view model lives.
 */
class ChatTemplatesViewModel(type: ChatMessageType) : BaseViewModel() {

    val screenState: LiveData<ScreenState> get() = getState()

    init {
        launch { ChatTemplatesLoader(type, this@ChatTemplatesViewModel).load() }
    }
}
