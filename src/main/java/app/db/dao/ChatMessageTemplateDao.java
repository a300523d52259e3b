/*
 * Declares the data-access contract for chat message templates picked by message type, adding a
 * live stream, a one-shot read and a bulk delete to the generic entity operations inherited from
 * EntityDao.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.enums.ChatMessageType;
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageTemplateEntity;

import java.util.List;

import app.chat.state.LaunchInitSettingsJob;

import kotlinx.coroutines.flow.Flow;

public interface ChatMessageTemplateDao extends EntityDao<ChatMessageTemplateEntity> {
    /**
     * Unlike getTemplates, hands back a Flow of lists for the given type rather than one list.
     */
    Flow<List<ChatMessageTemplateEntity>> observeTemplates(ChatMessageType chatMessageType);

    /**
     * getTemplates reads the templates of one type once; deleteTemplates removes them.
     */
    Object getTemplates(ChatMessageType chatMessageType, kotlin.coroutines.Continuation<? super List<ChatMessageTemplateEntity>> continuation);

    Object deleteTemplates(ChatMessageType chatMessageType, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
