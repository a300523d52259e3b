/*
 * Deletes the templates of one chat message type. It acquires the dao's delete-by-type statement
 * and binds the type's converted string. It then runs the statement in a write transaction and
 * releases it afterwards, returning Unit to the coroutine caller.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.enums.ChatMessageType;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class ChatMessageTemplateDeleteCallable implements Callable {
    public final ChatMessageTemplateDaoImpl dao;
    public final ChatMessageType type;

    public ChatMessageTemplateDeleteCallable(ChatMessageTemplateDaoImpl chatMessageTemplateDaoImpl, ChatMessageType chatMessageType) {
        this.dao = chatMessageTemplateDaoImpl;
        this.type = chatMessageType;
    }

    @Override
    public final Object call() throws Exception {
        ChatMessageTemplateDaoImpl chatMessageTemplateDaoImpl = this.dao;
        DeleteChatMessageTemplatesByTypeQuery deleteChatMessageTemplatesByTypeQuery = chatMessageTemplateDaoImpl.templateDeleter;
        RoomDatabase __db = chatMessageTemplateDaoImpl.__db;
        SupportSQLiteStatement acquire = deleteChatMessageTemplatesByTypeQuery.acquire();
        // Parameter 1 gets the type's string, or NULL when idEnumConverter returns null.
        String fromIdEnum = chatMessageTemplateDaoImpl.idEnumConverter.fromStringIdEnum(this.type);
        if (fromIdEnum == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, fromIdEnum);
        }
        Unit unit;
        // The release sits in the outer finally, so the shared statement is released even when the
        // delete or the transaction throws.
        try {
            __db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Without this success mark, endTransaction would roll the delete back.
                __db.setTransactionSuccessful();
                unit = Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        } finally {
            deleteChatMessageTemplatesByTypeQuery.release(acquire);
        }
        return unit;
    }
}
