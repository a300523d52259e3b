/*
 * Result type for every request through RestCall: Success with the body, or Error with status,
 * message and a host flag.
 */
package com.telsaria.taxi.mobile.driver.network

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName as JsonKey

sealed class RestResponse<T> {

    companion object {
        val gson = Gson()
        private const val NETWORK_ERROR = -1
    }

    data class Error<T>(
            @field:JsonKey("status")
            val code: Int = NETWORK_ERROR,
            val message: String? = null,
            val isUnavailableHost: Boolean = false
    ) : RestResponse<T>() {

        val isNetworkError: Boolean get() = code == NETWORK_ERROR
    }

    data class Success<T>(val data: T) : RestResponse<T>()
}
