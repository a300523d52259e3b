/*
 * Holds a batch of settings values in one object in which every parameter has a default, so it can
 * be built with none, some or all of them named. Non-null numbers default to 0, flags to false,
 * lists to empty, and nested settings objects to null.
 */
package com.telsaria.taxi.mobile.driver.db.data.settings

import com.telsaria.taxi.mobile.driver.db.data.Reason
import com.telsaria.taxi.mobile.driver.db.data.enums.DistanceUnit
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageTemplateEntity
import com.telsaria.taxi.mobile.driver.network.dto.chat.ChatMessageTemplateDto

/**
 * Default expressions run on each construction, so every instance gets its own new list.
 * chatMessagesLifetimeDays is the only Int that defaults to null instead of 0.
 * notificationSettings defaults to emptyList() instead of arrayListOf().
 */
open class CommonSettings(
        val controllerNumber: String? = null,
        val voiceRequestToPassengerTimeout: Int = 0,
        val quanetroConnectionTimeout: Int = 0,
        val distanceUnit: DistanceUnit? = null,
        val currency: Currency? = null,
        val driverSettings: DriverSettings? = null,
        val schedulers: SchedulersSettings? = null,
        val declineReasons: List<Reason> = arrayListOf(),
        val cancellationReasons: List<Reason> = arrayListOf(),
        val controllerChatTemplates: List<ChatMessageTemplateEntity> = arrayListOf(),
        val clientChatTemplates: List<ChatMessageTemplateDto> = arrayListOf(),
        val gpsMinDistance: Int = 0,
        val gpsMinTime: Int = 0,
        val creditCardSettings: CreditCardSettings? = null,
        val passengerPositionSettings: PassengerPositionSettings? = null,
        val sumupEnabled: Boolean = false,
        val sumupSharePassengerCredentials: Boolean = false,
        val squareupEnabled: Boolean = false,
        val chatMessagesLifetimeDays: Int? = null,
        val validateVehicleOnAllocation: Boolean = false,
        val notificationDurationSeconds: Int = 0,
        val notificationSettings: List<Notification> = emptyList(),
        val stripeConnect: StripeConnect? = null
)
