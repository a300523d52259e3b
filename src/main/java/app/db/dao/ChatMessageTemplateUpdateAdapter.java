/*
 * Updates one chat message template row in place, keyed by its id, as an update adapter for
 * ChatMessageTemplateDaoImpl. The id, text and type are rewritten from the entity, and the same id
 * selects the row.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageTemplateEntity;

public final class ChatMessageTemplateUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {

    public final ChatMessageTemplateDaoImpl dao;

    public ChatMessageTemplateUpdateAdapter(ChatMessageTemplateDaoImpl chatMessageTemplateDaoImpl, androidx.room.RoomDatabase database) {
        super(database);
        this.dao = chatMessageTemplateDaoImpl;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement and undo its change, rather
        // than replacing other rows.
        return "UPDATE OR ABORT `CHAT_MESSAGE_TEMPLATE` SET `id` = ?,`text` = ?,`type` = ? WHERE `id` = ?";
    }

    // Binds the new values; the id is bound a second time for the WHERE clause.
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        ChatMessageTemplateEntity chatMessageTemplateEntity = (ChatMessageTemplateEntity) obj;
        String fromUuid = this.dao.uuidConverter.fromUuid(chatMessageTemplateEntity.getId());
        if (fromUuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, fromUuid);
        }
        // Text and type are bound with no null branch, so both must be non-null. The type is
        // turned into its stored string by the DAO's typeToString helper.
        statement.bindString(2, chatMessageTemplateEntity.getText());
        statement.bindString(3, ChatMessageTemplateDaoImpl.typeToString(this.dao, chatMessageTemplateEntity.getType()));
        String idForWhere = this.dao.uuidConverter.fromUuid(chatMessageTemplateEntity.getId());
        if (idForWhere == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, idForWhere);
        }
    }
}
