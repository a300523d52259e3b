package app.repository;

import app.di.AppContainer;
import kotlin.jvm.functions.Function0;

public final class ChatSyncRepositoryFactory implements Function0<ChatSyncRepository> {
    @Override
    public final ChatSyncRepository invoke() {
        return (ChatSyncRepository) AppContainer.getInstance().chatSyncRepository.getValue();
    }
}
