/*
 * Holds two on/off switches, sound and vibration, and nests a Type enum naming eleven kinds of
 * local notification.
 */
package com.telsaria.taxi.mobile.driver.db.data.settings

data class LocalNotificationSoundSettings(val soundEnable: Boolean, val vibrationEnable: Boolean) {
    enum class Type {
        JOB_CHANGED,
        NEW_JOB_RECEIVED,
        AUTOMATIC_STATUS_CHANGED,
        DROP_IN_5,
        DRIVER_CHAT,
        FIRST_TURN_IN_THE_RANK,
        RANK, APPLICATION_UPDATES, AS_DIRECTED_TIME, DRIVER_NEWS, OTHER
    }
}
