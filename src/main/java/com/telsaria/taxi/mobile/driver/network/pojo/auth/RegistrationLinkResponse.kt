/*
 * Holds one non-null url string as its only field.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.auth

data class RegistrationLinkResponse(val url: String)
