/*
 * Declares the chat message storage contract on top of the generic EntityDao operations. Methods
 * that take a Continuation last are Kotlin suspend functions seen from Java. Each returns either
 * its result or a suspension marker, and delivers the typed result (Integer, Unit or a list of
 * ChatMessageEntity) through that continuation. Flow-returning methods yield a stream of values
 * rather than a single result, while getAllIds and the query-object methods return directly.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.PassengerChatUnreadCount;
import com.telsaria.taxi.mobile.driver.db.data.enums.ChatMessageType;
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity;


import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import kotlinx.coroutines.flow.Flow;

public interface ChatMessageDao extends EntityDao<ChatMessageEntity> {
    Object countChatMessages(UUID roomId, UUID localId, UUID executorId, kotlin.coroutines.Continuation<? super Integer> messagesContinuation);

    Object deleteBefore(Date date, UUID roomId, kotlin.coroutines.Continuation<? super kotlin.Unit> stateContinuation);

    Object deleteByDriver(UUID driverId, kotlin.coroutines.Continuation<? super kotlin.Unit> messageContinuation);

    ArrayList getAllIds();

    ChatMessageLoader getChatMessagesByChat(UUID controllerRoomId, UUID prefix, UUID uuid);

    Flow<Integer> getUnreadCount(UUID driverId, ChatMessageType type);

    Flow<List<PassengerChatUnreadCount>> getUnreadCountsByChat(UUID driverId);

    /**
     * markAsRead's continuation receives a List of ChatMessageEntity, while markChatsAsRead and
     * markMessageRead complete with Unit only.
     */
    Object markAsRead(UUID roomId, ArrayList messageId, kotlin.coroutines.Continuation<? super List<ChatMessageEntity>> readContinuation);

    Object markChatsAsRead(UUID roomId, List messageEntities, kotlin.coroutines.Continuation<? super kotlin.Unit> readContinuation);

    Object markMessageRead(UUID messageId, kotlin.coroutines.Continuation<? super kotlin.Unit> readContinuation);

    ChatMessageCursorReader searchControllerMessages(UUID user, String names);

    LastChatMessageQuery searchAllMessages(UUID user, String names);

    LastChatMessageLiveQuery getLatestMessages(UUID user);
    ChatMessageListQuery getChatMessagesByText(UUID user, UUID mode, String text, UUID context);
    ChatMessageListQueryAlt getControllerMessages(UUID user);
    Flow<Integer> getUnreadCountFlow(UUID driver);
}
