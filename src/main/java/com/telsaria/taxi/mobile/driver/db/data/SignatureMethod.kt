/*
 * One confirmation method of a Signature, where the mutable uploaded and skipped flags decide
 * whether Signature still counts it as available.
 */
package com.telsaria.taxi.mobile.driver.db.data

import java.io.Serializable

data class SignatureMethod(
        val type: SignatureMethodType = SignatureMethodType.SIGNATURE,
        val required: Boolean = false,
        var uploaded: Boolean = false,
        var skipped: Boolean = false
) : Serializable
