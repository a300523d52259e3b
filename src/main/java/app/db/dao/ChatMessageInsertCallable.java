package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity;

import java.util.concurrent.Callable;

import k5.n_2;
import wv.g0_2;

/**
 * Inserts one chat message through the dao's insertion adapter.
 */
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
        n_2 __db = chatMessageDaoImpl.__db;
        __db.c();
        try {
            chatMessageDaoImpl.__insertionAdapterOfChatMessageEntity.h(this.message);
            // Reached only when h() returns normally. The finally runs l() on both paths.
            __db.o();
            return g0_2.a;
        } finally {
            __db.l();
        }
    }
}
