/*
 * Extension helpers for Stop and lists of Stops that total waiting time, order and pick stops by
 * executionOrder or order, and split them by completion. They also derive a name-based UUID from
 * the id and filter stops by area.
 */
@file:JvmName("StopKt")

package com.telsaria.taxi.mobile.driver.db.data

import com.google.android.gms.maps.model.LatLng

import java.util.UUID

import app.common.isWithinDistance

import time.TimeUtils.convertMillis as millisToMinutes

// Суммирует время от каждого прибытия на остановку до следующего завершения остановки
fun Stop.calculateWaitingTime(): Int {
    var timer = 0
    // An arrival with no later completion adds nothing, and two arrivals before one completion
    // each count up to that completion.
    sortedActions.filter { it.type == Stop.StopActionType.AT_STOP }.forEach { actionAtStop ->
        sortedActions.firstOrNull { it.type == Stop.StopActionType.COMPLETED_STOP && it.date.after(actionAtStop.date) }?.let { actionComplete ->
            val diff = actionComplete.date.time - actionAtStop.date.time
            timer += millisToMinutes(diff, true).toInt()
        }
    }
    return timer
}

/**
 * Null when every stop is completed or the list is empty.
 */
fun List<Stop>.getCurrentStop(): Stop? = notCompletedStops.minByOrNull { it.executionOrder }

fun List<Stop>.sortedStops(): List<Stop> = sortedBy { it.order }

val List<Stop>.completedStops get() = filter { it.isCompleted() }

val List<Stop>.notCompletedStops get() = filterNot { it.isCompleted() }

val List<Stop>.firstStopOrNull get() = minByOrNull { it.executionOrder }

val List<Stop>.lastStopOrNull get() = maxByOrNull { it.executionOrder }

/**
 * firstStopOrNull is null only for an empty list, so first() then throws NoSuchElementException.
 */
val List<Stop>.firstStop get() = firstStopOrNull ?: first()

val List<Stop>.lastStop get() = lastStopOrNull ?: last()

fun Stop.createIdByStopId(): UUID {
    val bytes = id.toString().toByteArray()
    return UUID.nameUUIDFromBytes(bytes)
}

fun List<Stop>.getStopsInArea(
    center: LatLng,
    radius: Double
) = this.filter {
    // Stops with a null position are left out.
    it.position?.isWithinDistance(center, radius) == true
}
