/*
 * Deletes one CHAT_MESSAGE row per entity by matching its id. Room compiles the DELETE once and
 * calls bind for each ChatMessageEntity, which converts the UUID with the owning DAO's
 * uuidConverter. Only the id is read, so the entity's other fields never affect which row is
 * removed.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.telsaria.taxi.mobile.driver.db.AppDatabase_Impl;
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity;

public final class ChatMessageDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public final ChatMessageDaoImpl chatMessageDao;

    public ChatMessageDeleteAdapter(ChatMessageDaoImpl chatMessageDaoImpl, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.chatMessageDao = chatMessageDaoImpl;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `CHAT_MESSAGE` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        ChatMessageEntity chatMessageEntity = (ChatMessageEntity) entity;
        String str = this.chatMessageDao.uuidConverter.fromUuid(chatMessageEntity.getId());
        // A null converted id binds NULL, and since id = NULL is never true in SQL, no row is
        // deleted in that case.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
    }
}
