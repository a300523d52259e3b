package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageTemplateEntity;

/**
 * Deletes the CHAT_MESSAGE_TEMPLATE row matching the entity's id. Only the id is bound, and the
 * text and type are ignored.
 */
public final class ChatMessageTemplateDeleteAdapter extends k5.h_2 {
    public final ChatMessageTemplateDaoImpl dao;

    public ChatMessageTemplateDeleteAdapter(ChatMessageTemplateDaoImpl chatMessageTemplateDaoImpl, k5.n_2 roomDatabase) {
        super(roomDatabase, 0);
        this.dao = chatMessageTemplateDaoImpl;
    }

    @Override
    public final String b() {
        return "DELETE FROM `CHAT_MESSAGE_TEMPLATE` WHERE `id` = ?";
    }

    @Override
    public final void d(r5.f_2 sQLiteStatement, Object obj) {
        String stringFromUuid = this.dao.uuidConverter.fromUuid(((ChatMessageTemplateEntity) obj).getId());
        // An id the converter maps to null takes the P branch.
        if (stringFromUuid == null) {
            sQLiteStatement.P(1);
        } else {
            sQLiteStatement.j(1, stringFromUuid);
        }
    }
}
