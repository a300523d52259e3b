package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageTemplateEntity;

/**
 * Binds a ChatMessageTemplateEntity to an insert. A row that clashes on a unique key is replaced
 * instead of making the insert fail.
 */
public final class ChatMessageTemplateInsertAdapter extends k5.h_2 {
    public final ChatMessageTemplateDaoImpl dao;

    public ChatMessageTemplateInsertAdapter(ChatMessageTemplateDaoImpl chatMessageTemplateDaoImpl, k5.n_2 roomDatabase) {
        super(roomDatabase, 1);
        this.dao = chatMessageTemplateDaoImpl;
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `CHAT_MESSAGE_TEMPLATE` (`id`,`text`,`type`) VALUES (?,?,?)";
    }

    @Override
    public final void d(r5.f_2 sQLiteStatement, Object obj) {
        ChatMessageTemplateEntity chatMessageTemplateEntity = (ChatMessageTemplateEntity) obj;
        ChatMessageTemplateDaoImpl chatMessageTemplateDaoImpl = this.dao;
        String stringFromUuid = chatMessageTemplateDaoImpl.uuidConverter.fromUuid(chatMessageTemplateEntity.getId());
        if (stringFromUuid == null) {
            sQLiteStatement.P(1);
        } else {
            sQLiteStatement.j(1, stringFromUuid);
        }
        sQLiteStatement.j(2, chatMessageTemplateEntity.getText());
        // ChatMessageTemplateLoader accepts only "CONTROLLER" or "PASSENGER" when reading back, so
        // the text from chatMessageTypeToString must be one of those.
        sQLiteStatement.j(3, ChatMessageTemplateDaoImpl.chatMessageTypeToString(chatMessageTemplateDaoImpl, chatMessageTemplateEntity.getType()));
    }
}
