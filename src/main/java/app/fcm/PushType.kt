package app.fcm

import com.telsaria.taxi.mobile.driver.db.data.BidTakenPayload
import com.telsaria.taxi.mobile.driver.db.data.PassengerLocationFcm
import com.telsaria.taxi.mobile.driver.db.data.QuanetroDataPayload
import com.telsaria.taxi.mobile.driver.db.data.RankPayload
import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum

/**
 * The push message types: a push's "type" field holds the id, its "payload" field the JSON of
 * payloadClass where the type carries one.
 */
enum class PushType(override val id: Int, val payloadClass: Class<*>? = null) : IdEnum<Int> {
    BOOKING_ADDED(1),
    BOOKING_CANCEL(2),
    BOOKING_CANCEL_BY_PASSENGER_ON_START(3),
    OFFER_REJECTED(4),
    UPDATE_AVAILABLE(5),
    SETUP_REST_API(6),
    BID_TAKEN(7, BidTakenPayload::class.java),
    DEV_TEST(8),
    QUANETRO(9, QuanetroDataPayload::class.java),
    PASSENGER_LOCATION(10, PassengerLocationFcm::class.java),
    QUEUE(11, RankPayload::class.java),
}
