/*
 * Defines two redirect methods whose IdEnum id equals the constant's name.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.payments

import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum

enum class CreditCardRedirectMethod(override val id: String) : IdEnum<String> {
    GET("GET"),
    POST("POST"),
}
