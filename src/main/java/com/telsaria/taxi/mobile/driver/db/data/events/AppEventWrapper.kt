/*
 * Pairs a notification with a displayed flag, false by default.
 */
package com.telsaria.taxi.mobile.driver.db.data.events

data class AppEventWrapper(
    val event: AppNotification,
    val displayed: Boolean = false
)
