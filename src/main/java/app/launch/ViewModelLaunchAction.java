package app.launch;

import app.chat.last.ChatLastMessagesViewModel;
import app.chat.last.ReloadChatRoomsCoroutine;
import wv.g0_2;

public final class ViewModelLaunchAction implements kw.a_2 {
    public final ChatLastMessagesFragment fragment;

    public ViewModelLaunchAction(ChatLastMessagesFragment chatLastMessagesFragment) {
        this.fragment = chatLastMessagesFragment;
    }

    @Override
    public final Object invoke() {
        // The view model is fetched each time invoke runs, not at construction, so every run
        // reloads chat rooms on the fragment's current view model.
        ChatLastMessagesFragment owner = this.fragment;
        ChatLastMessagesFragment.Companion companion = ChatLastMessagesFragment.companion;
        ChatLastMessagesViewModel chatViewModel = owner.getChatViewModel();
        chatViewModel.launch(new ReloadChatRoomsCoroutine(chatViewModel, null));
        return g0_2.a;
    }
}
