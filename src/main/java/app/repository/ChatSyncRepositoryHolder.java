/*
 * Wraps ChatSyncRepositoryFactory in a Lazy, so the injector is consulted on first use rather than
 * when this class loads.
 */
package app.repository;

import app.util.ServiceLocator;
import kotlin.Lazy;

public final class ChatSyncRepositoryHolder {
    public static final Lazy lazyValue = ServiceLocator.lazyUnsynchronized(new ChatSyncRepositoryFactory());

    public static final ChatSyncRepository getChatSyncRepository() {
        return (ChatSyncRepository) lazyValue.getValue();
    }
}
