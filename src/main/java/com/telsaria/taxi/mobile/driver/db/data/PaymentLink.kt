/*
 * Serializable wrapper around one string, read by its name as a Base64 QR code image.
 */
package com.telsaria.taxi.mobile.driver.db.data

import java.io.Serializable

class PaymentLink(val qrCodeImageBase64: String) : Serializable
