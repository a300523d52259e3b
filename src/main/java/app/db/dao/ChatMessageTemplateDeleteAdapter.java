/*
 * Room deletion adapter that removes a CHAT_MESSAGE_TEMPLATE row by its id, converting the
 * entity's UUID to the stored string form with the DAO's uuidConverter.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageTemplateEntity;

public final class ChatMessageTemplateDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final ChatMessageTemplateDaoImpl dao;

    public ChatMessageTemplateDeleteAdapter(ChatMessageTemplateDaoImpl chatMessageTemplateDaoImpl, androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = chatMessageTemplateDaoImpl;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `CHAT_MESSAGE_TEMPLATE` WHERE `id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement sQLiteStatement, Object obj) {
        String stringFromUuid = this.dao.uuidConverter.fromUuid(((ChatMessageTemplateEntity) obj).getId());
        // If the converter yields null, NULL is bound, and since `id` = NULL is never true in SQL,
        // no row is deleted.
        if (stringFromUuid == null) {
            sQLiteStatement.bindNull(1);
        } else {
            sQLiteStatement.bindString(1, stringFromUuid);
        }
    }
}
