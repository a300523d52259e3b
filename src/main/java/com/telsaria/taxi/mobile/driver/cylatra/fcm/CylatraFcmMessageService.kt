/*
 * Routes each incoming push message by its numeric event type. An empty-time event signals the
 * empty-time interactor to refresh. A prebook proposal with an id is sent to the coordinator as a
 * notification on an IO coroutine. Every other type falls through to the base service.
 */
package com.telsaria.taxi.mobile.driver.cylatra.fcm

import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum
import com.telsaria.taxi.mobile.driver.cylatra.db.data.events.PrebookProposalNotification
import app.core.CoordinatorHolder
import app.emptytime.EmptyTimeInteractorHolder
import events.EventType
import app.fcm.FcmMessageService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Обработка Fcm сообщений
 */
class CylatraFcmMessageService : FcmMessageService() {

    override fun processFcmMessage(eventTypeId: Int, id: String?) {
        when (IdEnum.getById(EventType::class.java, eventTypeId)) {
            EventType.EMPTY_TIME -> {
                EmptyTimeInteractorHolder.interactor.value.emptyTimeUpdateRequests.tryEmit(Unit)
            }
            EventType.PREBOOK_PROPOSAL -> {
                // A prebook proposal with a null id is dropped here and never reaches the base
                // service.
                id?.let {
                    CoroutineScope(Dispatchers.IO).launch {
                        val notification = PrebookProposalNotification(id)
                        CoordinatorHolder.coordinator().sendNotification(notification)
                    }
                }
            }
            else -> {
                super.processFcmMessage(eventTypeId, id)
            }
        }
    }
}
