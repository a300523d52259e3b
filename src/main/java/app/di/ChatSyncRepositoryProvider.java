/*
 * Constructs a new ChatSyncRepository on each invoke and keeps no reference to it.
 */
package app.di;

import app.repository.ChatSyncRepository;
import kotlin.jvm.functions.Function0;

public final class ChatSyncRepositoryProvider implements Function0 {
    @Override
    public final Object invoke() {
        return new ChatSyncRepository();
    }
}
