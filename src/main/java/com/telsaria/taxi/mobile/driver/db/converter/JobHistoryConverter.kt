/*
 * Room type converters that store an account, a job-history list item and a list of payment-type
 * strings as JSON text columns. Each from method writes with Gson and its to counterpart reads the
 * same shape back, so any change to one side of a pair must be made to the other. A null value
 * stays null in both directions, so the column can hold SQL NULL.
 */
package com.telsaria.taxi.mobile.driver.db.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.telsaria.taxi.mobile.driver.db.data.Account
import com.telsaria.taxi.mobile.driver.db.data.ext.ExtJobHistoryListItem
import app.network.json.GsonProvider

class JobHistoryConverter {
    @TypeConverter
    fun fromAccount(entity: Account?): String? {
        return entity?.let {
            GsonProvider.getGson().toJson(it)
        }
    }

    @TypeConverter
    fun fromExtJobHistoryListItem(entity: ExtJobHistoryListItem?): String? {
        return entity?.let {
            GsonProvider.getGson().toJson(it)
        }
    }

    @TypeConverter
    fun fromPaymentTypes(list: List<String>?): String? {
        return list?.let {
            GsonProvider.getGson().toJson(it)
        }
    }

    @TypeConverter
    fun toAccount(json: String?): Account? {
        return json?.let {
            GsonProvider.getGson().fromJson<Account>(it, object : TypeToken<Account>() {}.type)
        }
    }

    @TypeConverter
    fun toExtJobHistoryListItem(json: String?): ExtJobHistoryListItem? {
        return json?.let {
            GsonProvider.getGson().fromJson<ExtJobHistoryListItem>(it, object : TypeToken<ExtJobHistoryListItem>() {}.type)
        }
    }

    /**
     * The TypeToken keeps the String element type that erasure would otherwise drop, so the result
     * is typed as a List of strings rather than a raw list.
     */
    @TypeConverter
    fun toPaymentTypes(json: String?): List<String>? {
        return json?.let {
            GsonProvider.getGson().fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type)
        }
    }
}
