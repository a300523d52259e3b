/*
 * Holds one app identifier, which may be null.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.auth

data class RegistrationLinkRequest(val appId: String?)
