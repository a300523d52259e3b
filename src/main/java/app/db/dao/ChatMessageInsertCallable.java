/*
 * Inserts one chat message through the dao's insert adapter inside a transaction and returns Unit,
 * so it can run as a suspending Room call.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class ChatMessageInsertCallable implements Callable {
    public final ChatMessageDaoImpl dao;
    public final ChatMessageEntity message;

    public ChatMessageInsertCallable(ChatMessageDaoImpl chatMessageDaoImpl, ChatMessageEntity chatMessageEntity) {
        this.dao = chatMessageDaoImpl;
        this.message = chatMessageEntity;
    }

    @Override
    public final Object call() throws Exception {
        ChatMessageDaoImpl chatMessageDaoImpl = this.dao;
        RoomDatabase __db = chatMessageDaoImpl.database;
        __db.beginTransaction();
        try {
            chatMessageDaoImpl.insertAdapter.insert(this.message);
            // Success is marked only after the insert returns. If the insert throws,
            // endTransaction in the finally rolls it back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            __db.endTransaction();
        }
    }
}
