/*
 * Describes a redirect by URL, parameters, method and HTML, all nullable; being Serializable, each
 * field type must stay serializable.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.payments

import java.io.Serializable
import java.util.HashMap

data class CreditCardRedirect(val url: String?,
                              val params: HashMap<String, String>?,
                              val method: CreditCardRedirectMethod?,
                              val html: String?) : Serializable
