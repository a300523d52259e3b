/*
 * Handles Firebase push messages by reading an integer "type" and a JSON "payload" from the data
 * map and dispatching on the matching PushType. Most branches start work on a new IO coroutine
 * scope, so onMessageReceived returns before that work finishes. Branches that carry a payload
 * first decode it through resolveService, using the class tied to the push type, and drop the
 * message if decoding gives nothing of the expected type.
 */
package app.fcm

import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.telsaria.taxi.mobile.driver.db.data.BidTakenPayload
import com.telsaria.taxi.mobile.driver.db.data.PassengerLocation
import com.telsaria.taxi.mobile.driver.db.data.PassengerLocationFcm
import com.telsaria.taxi.mobile.driver.db.data.RankPayload
import com.telsaria.taxi.mobile.driver.db.data.QuanetroDataPayload
import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum
import com.telsaria.taxi.mobile.driver.network.RestManager
import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import app.core.TimeSync
import providers.ComponentHolder
import app.network.json.GsonProvider
import app.repository.BidRepositoryHolder
import app.repository.BookingRepositoryHolder
import app.repository.ProviderHolder
import app.repository.ServiceProvider
import app.repository.UpdateRepositoryProvider
import app.service.jobs.PushReceivedTestJob
import logging.LogMasker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

open class FcmMessageService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        LogMasker.logWarning("onPushMessageReceived")
        val typeString: String? = remoteMessage.data["type"]
        // A missing "type" key gives null and the message is dropped below; a non-numeric value
        // makes toInt throw instead.
        val type: Int? = typeString?.toInt()
        val payload: String? = remoteMessage.data["payload"]
        LogMasker.logWarning("Push message: {type: $type, payload: $payload}")
        if (type == null) {
            LogMasker.logWarning("Ignore unknown push message type")
            return
        }
        processFcmMessage(type, payload)
    }

    override fun onNewToken(token: String) {
        LogMasker.logWarning("onNewToken, token = $token")
    }

    /**
     * Any lookup result not listed below, null included, falls through to the empty else branch.
     */
    open fun processFcmMessage(typeValue: Int, payload: String?) {
        val typeObj: PushType? = IdEnum.getById(PushType::class.java, typeValue)

        when (typeObj) {
            // These four types all lead to the same instruction resync, called with false.
            PushType.BOOKING_ADDED,
            PushType.BOOKING_CANCEL,
            PushType.BOOKING_CANCEL_BY_PASSENGER_ON_START,
            PushType.OFFER_REJECTED ->  CoroutineScope(Dispatchers.IO).launch { ServiceProvider.getService().synchronizeInstructions(false) }
            PushType.UPDATE_AVAILABLE -> CoroutineScope(Dispatchers.IO).launch { UpdateRepositoryProvider.getUpdateRepository().checkForUpdates() }
            // The raw payload string goes to RestManager as is, on the calling thread and without
            // decoding.
            PushType.SETUP_REST_API -> { if (payload != null) RestManager.updateServerUrls(payload) }
            PushType.BID_TAKEN -> CoroutineScope(Dispatchers.IO).launch {
                val resolved = resolveService(typeObj.payloadClass, payload)
                val bidRepository = BidRepositoryHolder.getBidRepository()
                val pushPayload = resolved as? BidTakenPayload
                if (pushPayload != null) {
                    // lastFetchTime is cleared before the event is emitted, so anything reacting
                    // to the event already sees it as null.
                    bidRepository.lastFetchTime = null
                    bidRepository.bidTakenEvents.emit(pushPayload)
                }
            }
            PushType.DEV_TEST -> {
                // With no bound foreground service nothing happens; otherwise bindJob is cancelled
                // before the test job starts in the service's lifecycle scope.
                MainForegroundService.serviceBinder?.service?.apply {
                    bindJob?.cancel()
                    lifecycleScope.launch {
                        PushReceivedTestJob().run()
                    }
                }
            }
            PushType.QUANETRO -> CoroutineScope(Dispatchers.IO).launch {
                val pushPayload = resolveService(typeObj.payloadClass, payload) as? QuanetroDataPayload ?: return@launch
                BookingRepositoryHolder.getBookingRepository().updateQuanetro(pushPayload.job.id, pushPayload.job.actualDistance, pushPayload.job.actualJourneyTime, pushPayload.job.price.totalPrice)
            }
            PushType.PASSENGER_LOCATION -> CoroutineScope(Dispatchers.IO).launch {
                val fcm = resolveService(typeObj.payloadClass, payload) as? PassengerLocationFcm ?: return@launch

                // Boot time in wall-clock terms is now minus elapsedRealtime; subtracting the sync
                // delta and adding fcm.date turns the pushed time into a Date. For example,
                // 1,000,000 − 400,000 − 50,000 + 380,000 gives 930,000. A missing lt or ln gives a
                // null position.
                ProviderHolder.getProvider().handlePassengerLocation(PassengerLocation(
                        fcm.jobId,
                        if (fcm.date != null) Date(System.currentTimeMillis() - SystemClock.elapsedRealtime() - TimeSync.uptimeToSyncTimeDelta + fcm.date) else null,
                        if (fcm.lt != null && fcm.ln != null) LatLng(fcm.lt, fcm.ln) else null))
            }
            PushType.QUEUE -> CoroutineScope(Dispatchers.IO).launch {
                val pushPayload = resolveService(typeObj.payloadClass, payload) as? RankPayload ?: return@launch
                // The decoded rank payload is passed to the queue service taken from the component
                // graph.
                ComponentHolder.getComponent().getInteractorInjector().getQueueService().processRankPush(pushPayload)
            }
            else -> {}
        }
    }

    companion object {

        /**
         * Returns null without decoding when either the target class or the JSON string is null.
         */
        @JvmStatic
        fun resolveService(c: Class<*>?, s: String?): Any? {
            return if (c != null && s != null) GsonProvider.AltGson.fromJson(s, c) else null
        }
    }
}
