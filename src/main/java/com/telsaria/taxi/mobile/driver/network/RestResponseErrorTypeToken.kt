/*
 * Gives Gson the generic Error type for parsing error bodies.
 */
package com.telsaria.taxi.mobile.driver.network

import com.google.gson.reflect.TypeToken

class RestResponseErrorTypeToken : TypeToken<RestResponse.Error<Any>>()
