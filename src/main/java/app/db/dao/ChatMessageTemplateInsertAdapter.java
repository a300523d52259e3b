/*
 * Room insertion adapter that writes a ChatMessageTemplateEntity as one CHAT_MESSAGE_TEMPLATE row,
 * binding id, text and type in that order to match the column list in createQuery.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageTemplateEntity;

public final class ChatMessageTemplateInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public final ChatMessageTemplateDaoImpl dao;

    public ChatMessageTemplateInsertAdapter(ChatMessageTemplateDaoImpl chatMessageTemplateDaoImpl, androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = chatMessageTemplateDaoImpl;
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes SQLite delete any row that conflicts with the new one on a unique or
        // primary key before inserting, so saving a template with a conflicting key overwrites the
        // old row instead of failing.
        return "INSERT OR REPLACE INTO `CHAT_MESSAGE_TEMPLATE` (`id`,`text`,`type`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement sQLiteStatement, Object obj) {
        ChatMessageTemplateEntity chatMessageTemplateEntity = (ChatMessageTemplateEntity) obj;
        ChatMessageTemplateDaoImpl chatMessageTemplateDaoImpl = this.dao;
        String stringFromUuid = chatMessageTemplateDaoImpl.uuidConverter.fromUuid(chatMessageTemplateEntity.getId());
        if (stringFromUuid == null) {
            sQLiteStatement.bindNull(1);
        } else {
            sQLiteStatement.bindString(1, stringFromUuid);
        }
        // Text is bound with no null branch, unlike the id above.
        sQLiteStatement.bindString(2, chatMessageTemplateEntity.getText());
        // ChatMessageTemplateLoader accepts only "CONTROLLER" or "PASSENGER" when reading back, so
        // the text from typeToString must be one of those.
        sQLiteStatement.bindString(3, ChatMessageTemplateDaoImpl.typeToString(chatMessageTemplateDaoImpl, chatMessageTemplateEntity.getType()));
    }
}
