/*
 * Holds notifications sharing one group key, with the group's auto-dismiss flag, duration and
 * timing values.
 */
package com.telsaria.taxi.mobile.driver.db.data.events

data class AppEventGroup(
    val groupKey: AppNotification.GroupKey,
    val appNotifications: List<AppNotification>,
    val autoDismiss: Boolean,
    val duration: Long,
    val startTime: Long,
    val lastUpdateTime: Long
)
