/*
 * Zero-argument factory that fetches the chat repository from the repository injector's own Lazy
 * each time it is invoked.
 */
package app.repository;

import app.di.RepositoryInjectorHolder;
import kotlin.jvm.functions.Function0;

public final class ChatSyncRepositoryFactory implements Function0<ChatSyncRepository> {
    @Override
    public final ChatSyncRepository invoke() {
        return (ChatSyncRepository) RepositoryInjectorHolder.getRepositoryInjector().getChatRepositoryLazy().getValue();
    }
}
