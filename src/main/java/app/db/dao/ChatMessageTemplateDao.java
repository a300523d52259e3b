package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.enums.ChatMessageType;
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageTemplateEntity;

import java.util.List;

import app.chat.state.LaunchInitSettingsJob;
import app.repository.ProcessSettingsContinuation;

import kotlinx.coroutines.flow.Flow;

public interface ChatMessageTemplateDao extends EntityDao<ChatMessageTemplateEntity> {
    /**
     * Returns a Flow of templates for the given type, unlike the one-shot reads below.
     */
    Flow<List<ChatMessageTemplateEntity>> observeTemplates(ChatMessageType chatMessageType);

    /**
     * getTemplates and getTemplatesAsync differ only in the continuation type they accept.
     */
    Object getTemplates(ChatMessageType chatMessageType, LaunchInitSettingsJob continuation);

    Object getTemplatesAsync(ChatMessageType chatMessageType, ProcessSettingsContinuation continuation);
}
