/*
 * Works out the chat and template flags of the UI state from the driver's settings and the stored
 * message templates. If the view model reports itself unavailable, it only clears the edit message
 * and leaves the UI state untouched.
 */
package app.chat.state

import app.repository.BaseRepository
import app.repository.PaymentsRepositoryHolder2
import kotlinx.coroutines.flow.update

class LaunchInitSettingsJob(
    private val viewModel: ChatMessagesViewModel
) {

    suspend fun run() {

        if (viewModel.isAvailable()) {
            val drivingSettings = PaymentsRepositoryHolder2.paymentsRepository.awaitDriver().settings
            val templates =
                BaseRepository.database.chatMessageTemplateDao().getTemplates(
                    viewModel.templatesType
                )

            // Null driver settings make both flags false, so chat ends up disabled.
            val templatesEnabled = drivingSettings?.let { viewModel.isTemplatesAllowed(it) } ?: false
            val chatEnabledInner = drivingSettings?.let { viewModel.isChatAllowed(it) } ?: false

            // Templates must be allowed. If chat is also allowed, at least one template must
            // exist: allowed chat with no templates gives false. If chat is not allowed, the
            // template count does not matter.
            val isChatEnabledUpdated = templatesEnabled && (!chatEnabledInner || !templates.isEmpty())

            val isTemplatesFloatingButtonVisible = templatesEnabled && templates.isNotEmpty()
            // Both flags are true exactly when chat is not allowed, which includes null settings.
            val isTemplatesFloatingButtonHasInsteadAddTemplateButton = !chatEnabledInner
            val isEditMessageVisible = !chatEnabledInner

            viewModel.mutableUiState.update {
                it.copy(
                    chatEnabled = isChatEnabledUpdated,
                    disabledChat = !isChatEnabledUpdated,
                    editMessageVisible = isEditMessageVisible,
                    templatesFloatingButtonVisible = isTemplatesFloatingButtonVisible,
                    templatesFloatingButtonCenterScreen = isTemplatesFloatingButtonHasInsteadAddTemplateButton,
                    chatAllowed = chatEnabledInner
                )
            }
        } else {
            viewModel.clearEditMessage()
        }

    }

}
