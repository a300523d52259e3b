package events

import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum

/**
 * The push message types the flavour handles before the common ones ([app.fcm.PushType]); the ids
 * follow the common ones so that neither hides the other.
 */
enum class EventType(override val id: Int) : IdEnum<Int> {
    EMPTY_TIME(12),
    PREBOOK_PROPOSAL(13),
}
