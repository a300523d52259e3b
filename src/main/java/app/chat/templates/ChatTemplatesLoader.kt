/*
 * Streams chat message templates of one type from the template DAO into the view model. Loading is
 * posted before the first emission, and Success is posted for every emitted list.
 */
package app.chat.templates

import app.repository.AppContainer
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.enums.ChatMessageType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

/**
 * Loads [ChatTemplate]s of [type] from the database and provides them to the [viewModel].
 */
internal class ChatTemplatesLoader(
    private val type: ChatMessageType,
    private val viewModel: ChatTemplatesViewModel,
) {

    /**
     * Suspends while the DAO flow stays active. With collectLatest, a newer emission cancels any
     * handling of the previous one that is still running.
     */
    suspend fun load() {
        AppContainer
            .database()
            .chatMessageTemplateDao()
            .observeTemplates(type)
            .onStart { viewModel.postState(ScreenState.Loading) }
            .collectLatest { viewModel.postState(ScreenState.Success(it)) }
    }
}
