/*
 * Enumerates the notification kinds; Notification uses one of these values as its whole identity
 * in equals and hashCode.
 */
package com.telsaria.taxi.mobile.driver.db.data.settings

enum class NotificationType {
    ALLOCATED, OFFERED, AMENDED, FINISHED, DRIVER_STATUS_UPDATED,
    JOINED_RANK, EXCLUDED_RANK, FIRST_IN_RANK,
    AS_DIRECTED_5_MINS, AS_DIRECTED_OVER,
    PRICE_UPDATED,
    BOOKING_STATUS_UPDATED,
    BOOKING_RELOADED,
    READ_NEWS,
    QUANETRO_ERROR
}
