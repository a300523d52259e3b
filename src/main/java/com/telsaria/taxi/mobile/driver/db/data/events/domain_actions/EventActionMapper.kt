/*
 * Turns an Action into the AppNotification that announces it, or into nothing. Each branch
 * smart-casts the receiver to one concrete Action type and copies its fields into the matching
 * notification class. No state is kept, and no other call has to come first. The result is
 * nullable, so every caller has to handle actions that produce no notification.
 */
package com.telsaria.taxi.mobile.driver.db.data.events.domain_actions

import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification
import com.telsaria.taxi.mobile.driver.db.data.events.BookingAllocatedNotification
import com.telsaria.taxi.mobile.driver.db.data.events.BookingAmendedNotification
import com.telsaria.taxi.mobile.driver.db.data.events.BookingCancelledNotification
import com.telsaria.taxi.mobile.driver.db.data.events.BookingFinishedNotification
import com.telsaria.taxi.mobile.driver.db.data.events.BookingOfferedNotification
import com.telsaria.taxi.mobile.driver.db.data.events.BookingOutOfSyncNotification
import com.telsaria.taxi.mobile.driver.db.data.events.BookingStatusChangedNotification
import com.telsaria.taxi.mobile.driver.db.data.events.BookingUnallocatedNotification
import com.telsaria.taxi.mobile.driver.db.data.events.DriverNewsNotification
import com.telsaria.taxi.mobile.driver.db.data.events.DriverStatusUpdatedNotification
import com.telsaria.taxi.mobile.driver.db.data.events.IncomingChatMessageNotification
import com.telsaria.taxi.mobile.driver.db.data.events.JoinRankNotification
import com.telsaria.taxi.mobile.driver.db.data.events.LeftRankNotification
import com.telsaria.taxi.mobile.driver.db.data.events.OtherBookingTypeAllocatedNotification
import com.telsaria.taxi.mobile.driver.db.data.events.PriceChangedNotification

/**
 * Branches are tested from top to bottom, and the first type that matches wins, so a type that
 * matched two branches would only reach the earlier one. For example, JoinedRank("North") yields
 * JoinRankNotification("North"), and OutOfSync(id, "A12") yields BookingOutOfSyncNotification(id,
 * "A12"). LeftRank passes its description through even when it is null. Several branches pass
 * arguments by position and so depend on the constructor parameter order, while others name
 * bookingId and bookingNumber. Any Action type without a branch falls to else and returns null.
 */
fun EventAction.Action.mapToNotification(): AppNotification? =
    when (this) {
        is OutOfSync -> BookingOutOfSyncNotification(bookingId, bookingNumber)
        is JoinedRank -> JoinRankNotification(rankName)
        is LeftRank -> LeftRankNotification(description)
        is BookingStatusChanged -> BookingStatusChangedNotification(
            isDelivery,
            bookingStatus
        )
        is BookingEvent.BookingCancelled -> BookingCancelledNotification(bookingId, bookingNumber)
        is BookingEvent.BookingUnallocated -> BookingUnallocatedNotification(bookingId, bookingNumber)
        is BookingEvent.BookingFinished -> BookingFinishedNotification(bookingId, bookingNumber)
        is BookingEvent.BookingOffered -> BookingOfferedNotification(bookingId, bookingNumber)
        is BookingEvent.OtherBookingTypeAllocated -> OtherBookingTypeAllocatedNotification(
            bookingId = bookingId,
            bookingNumber = bookingNumber
        )
        is BookingEvent.BookingAllocated -> BookingAllocatedNotification(
            bookingId = bookingId,
            bookingNumber = bookingNumber
        )
        is BookingEvent.BookingAmended -> BookingAmendedNotification(
            bookingId = bookingId,
            bookingNumber = bookingNumber
        )
        is IncomingChatMessage -> IncomingChatMessageNotification(message)
        is DriverStatusUpdatedAction -> DriverStatusUpdatedNotification(status)
        is BookingEvent.PriceChanged -> PriceChangedNotification(
            bookingId,
            bookingNumber
        )
        is DriverNewsAction -> DriverNewsNotification(news)
        else -> null
    }
