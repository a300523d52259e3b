/*
 * A zero-argument callback that asks a chat-list fragment's view model to launch a coroutine that
 * reloads chat rooms. It returns Unit, as Kotlin function types require.
 */
package app.launch;

import app.chat.last.ChatLastMessagesViewModel;
import app.chat.last.ReloadChatRoomsCoroutine;
import kotlin.Unit;

public final class ViewModelLaunchAction implements kotlin.jvm.functions.Function0 {
    public final ChatLastMessagesFragment fragment;

    public ViewModelLaunchAction(ChatLastMessagesFragment chatLastMessagesFragment) {
        this.fragment = chatLastMessagesFragment;
    }

    @Override
    public final Object invoke() {
        ChatLastMessagesFragment owner = this.fragment;
        ChatLastMessagesFragment.Companion companion = ChatLastMessagesFragment.companion;
        ChatLastMessagesViewModel chatViewModel = owner.getChatViewModel();
        // The reload coroutine is built with the view model it acts on and no parent continuation.
        chatViewModel.launch(new ReloadChatRoomsCoroutine(chatViewModel, null));
        return Unit.INSTANCE;
    }
}
