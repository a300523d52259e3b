package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.enums.ChatMessageType;

import java.util.concurrent.Callable;

import k5.n_2;
import app.db.sqlite.f_2;
import wv.g0_2;

/**
 * Deletes the templates of one message type. The type is converted with the dao's idEnumConverter,
 * the same converter the template queries use.
 */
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
        n_2 __db = chatMessageTemplateDaoImpl.__db;
        f_2 acquire = deleteChatMessageTemplatesByTypeQuery.a();
        String fromIdEnum = chatMessageTemplateDaoImpl.idEnumConverter.fromIdEnum_2(this.type);
        // If the conversion returns null, NULL is bound instead of the call failing.
        if (fromIdEnum == null) {
            acquire.P(1);
        } else {
            acquire.j(1, fromIdEnum);
        }
        // unit is assigned only after m() returns. If m() throws, o() is skipped, l() still runs
        // and the exception propagates.
        g0_2 unit;
        try {
            __db.c();
            try {
                acquire.m();
                __db.o();
                unit = g0_2.a;
            } finally {
                __db.l();
            }
        } finally {
            // This runs whatever happens above, pairing with the a() call that produced acquire.
            deleteChatMessageTemplatesByTypeQuery.c(acquire);
        }
        return unit;
    }
}
