/*
 * Converts a booking's nested objects and lists into single text columns for Room and back again.
 * Each fromX method serializes with the shared GsonProvider.gson instance, and its matching toX
 * method parses with that same instance, so both directions use one set of Gson settings. A null
 * value passes straight through in both directions, so the column holds NULL rather than the text
 * "null". LatLng is the exception: it is stored as plain "latitude,longitude" text rather than
 * JSON, and it is read back by splitting that text.
 */
package com.telsaria.taxi.mobile.driver.db.converter

import androidx.room.TypeConverter
import com.google.android.gms.maps.model.LatLng
import com.google.gson.reflect.TypeToken
import com.telsaria.taxi.mobile.driver.db.data.Account
import com.telsaria.taxi.mobile.driver.db.data.AllocationInfo
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.BookingExecutionStatus
import com.telsaria.taxi.mobile.driver.db.data.ChargeableWaitingTime
import com.telsaria.taxi.mobile.driver.db.data.JourneyInfo
import com.telsaria.taxi.mobile.driver.db.data.Passenger
import com.telsaria.taxi.mobile.driver.db.data.PaymentLink
import com.telsaria.taxi.mobile.driver.db.data.Price
import com.telsaria.taxi.mobile.driver.db.data.Service
import com.telsaria.taxi.mobile.driver.db.data.SpecialInstruction
import com.telsaria.taxi.mobile.driver.db.data.Stop
import com.telsaria.taxi.mobile.driver.db.data.QuanetroData
import com.telsaria.taxi.mobile.driver.db.data.QuanetroDataByStatus
import com.telsaria.taxi.mobile.driver.db.data.Vehicle
import com.telsaria.taxi.mobile.driver.db.data.ext.ExtBooking
import app.network.json.GsonProvider

/**
 * Room picks a converter by its parameter and return types, so each stored type here needs one
 * writer and one reader whose types mirror each other.
 */
class BookingConverter {

    @TypeConverter
    fun fromAccount(entity: Account?) = entity?.let { GsonProvider.gson.toJson(it) }

    @TypeConverter
    fun fromAllocationInfo(entity: AllocationInfo?) = entity?.let { GsonProvider.gson.toJson(it) }

    @TypeConverter
    fun fromChargeableWaitingTime(entity: ChargeableWaitingTime?) = entity?.let { GsonProvider.gson.toJson(it) }

    /**
     * The whole list becomes one JSON array in one column, so SQL cannot query its entries one by
     * one.
     */
    @TypeConverter
    fun fromExecutionHistory(list: List<BookingExecutionStatus>?) = list?.let { GsonProvider.gson.toJson(it) }

    @TypeConverter
    fun fromExtBooking(entity: ExtBooking?) = entity?.let { GsonProvider.gson.toJson(it) }

    @TypeConverter
    fun fromJourneyInfo(entity: JourneyInfo?) = entity?.let { GsonProvider.gson.toJson(it) }

    /**
     * Kotlin prints each Double without locale or grouping, so LatLng(51.5, -0.12) becomes
     * "51.5,-0.12". toLatLng relies on the comma being the only separator.
     */
    @TypeConverter
    fun fromLatLng(value: LatLng?) = value?.let { "${it.latitude},${it.longitude}" }

    @TypeConverter
    fun fromPassengers(list: List<Passenger>?) = list?.let { GsonProvider.gson.toJson(it) }

    @TypeConverter
    fun fromPaymentLink(entity: PaymentLink?) = entity?.let { GsonProvider.gson.toJson(it) }

    @TypeConverter
    fun fromPrice(entity: Price?) = entity?.let { GsonProvider.gson.toJson(it) }

    @TypeConverter
    fun fromService(entity: Service?) = entity?.let { GsonProvider.gson.toJson(it) }

    @TypeConverter
    fun fromSettings(entity: Booking.Settings?) = entity?.let { GsonProvider.gson.toJson(it) }

    @TypeConverter
    fun fromSpecialInstructions(list: List<SpecialInstruction>?) = list?.let { GsonProvider.gson.toJson(it) }

    @TypeConverter
    fun fromStops(list: List<Stop>?) = list?.let { GsonProvider.gson.toJson(it) }

    @TypeConverter
    fun fromQuanetro(entity: QuanetroData?) = entity?.let { GsonProvider.gson.toJson(it) }

    @TypeConverter
    fun fromQuanetroDataHistory(list: List<QuanetroDataByStatus>?) = list?.let { GsonProvider.gson.toJson(it) }

    @TypeConverter
    fun fromVehicle(entity: Vehicle?) = entity?.let { GsonProvider.gson.toJson(it) }

    /**
     * If the stored text is not valid JSON for the type, Gson throws, and the exception escapes
     * the Room read that called this.
     */
    @TypeConverter
    fun toAccount(json: String?) = json?.let { GsonProvider.gson.fromJson<Account>(it, object : TypeToken<Account>() {}.type) }

    @TypeConverter
    fun toAllocationInfo(json: String?) = json?.let { GsonProvider.gson.fromJson<AllocationInfo>(it, object : TypeToken<AllocationInfo>() {}.type) }

    @TypeConverter
    fun toChargeableWaitingTime(json: String?) = json?.let { GsonProvider.gson.fromJson<ChargeableWaitingTime>(it, object : TypeToken<ChargeableWaitingTime>() {}.type) }

    /**
     * The anonymous TypeToken subclass keeps List<BookingExecutionStatus> as the runtime target
     * type. With only a raw List, Gson would fill the list with generic maps instead of
     * BookingExecutionStatus objects.
     */
    @TypeConverter
    fun toExecutionHistory(json: String?) = json?.let { GsonProvider.gson.fromJson<List<BookingExecutionStatus>>(it, object : TypeToken<List<BookingExecutionStatus>>() {}.type) }

    @TypeConverter
    fun toExtBooking(json: String?) = json?.let { GsonProvider.gson.fromJson<ExtBooking>(it, object : TypeToken<ExtBooking>() {}.type) }

    @TypeConverter
    fun toJourneyInfo(json: String?) = json?.let { GsonProvider.gson.fromJson<JourneyInfo>(it, object : TypeToken<JourneyInfo>() {}.type) }

    // Parses the "latitude,longitude" form written by fromLatLng
    @TypeConverter
    fun toLatLng(value: String?) = value?.let {
        // For "51.5,-0.12", the split gives "51.5" and "-0.12", and the destructuring takes the
        // first two doubles. Text with no comma throws IndexOutOfBoundsException, and a part that
        // is not a number throws NumberFormatException. Any parts after the second are ignored.
        val (lat, lng) = it.split(",").map { part -> part.toDouble() }
        LatLng(lat, lng)
    }

    @TypeConverter
    fun toPassengers(json: String?) = json?.let { GsonProvider.gson.fromJson<List<Passenger>>(it, object : TypeToken<List<Passenger>>() {}.type) }

    @TypeConverter
    fun toPaymentLink(json: String?) = json?.let { GsonProvider.gson.fromJson<PaymentLink>(it, object : TypeToken<PaymentLink>() {}.type) }

    @TypeConverter
    fun toPrice(json: String?) = json?.let { GsonProvider.gson.fromJson<Price>(it, object : TypeToken<Price>() {}.type) }

    @TypeConverter
    fun toService(json: String?) = json?.let { GsonProvider.gson.fromJson<Service>(it, object : TypeToken<Service>() {}.type) }

    @TypeConverter
    fun toSettings(json: String?) = json?.let { GsonProvider.gson.fromJson<Booking.Settings>(it, object : TypeToken<Booking.Settings>() {}.type) }

    @TypeConverter
    fun toSpecialInstructions(json: String?) = json?.let { GsonProvider.gson.fromJson<List<SpecialInstruction>>(it, object : TypeToken<List<SpecialInstruction>>() {}.type) }

    /**
     * The stops come back in their stored order, because a JSON array keeps the sequence of the
     * list it was written from.
     */
    @TypeConverter
    fun toStops(json: String?) = json?.let { GsonProvider.gson.fromJson<List<Stop>>(it, object : TypeToken<List<Stop>>() {}.type) }

    @TypeConverter
    fun toQuanetro(json: String?) = json?.let { GsonProvider.gson.fromJson<QuanetroData>(it, object : TypeToken<QuanetroData>() {}.type) }

    /**
     * JSON keys with no matching field in QuanetroDataByStatus are skipped, and fields with no
     * matching key stay unset.
     */
    @TypeConverter
    fun toQuanetroDataHistory(json: String?) = json?.let { GsonProvider.gson.fromJson<List<QuanetroDataByStatus>>(it, object : TypeToken<List<QuanetroDataByStatus>>() {}.type) }

    @TypeConverter
    fun toVehicle(json: String?) = json?.let { GsonProvider.gson.fromJson<Vehicle>(it, object : TypeToken<Vehicle>() {}.type) }
}
