/*
 * Describes the confirmation a job asks for as a list of signature or photo methods. The
 * availability checks look for a method of each kind that is neither skipped nor uploaded.
 */
package com.telsaria.taxi.mobile.driver.db.data

import java.io.Serializable

data class Signature(
        val finalizeJob: Boolean = false,
        val onlyOneMethodRequired: Boolean = false,
        val methods: List<SignatureMethod> = emptyList()
): Serializable {

    val methodSignature: SignatureMethod?
        get() = methods.find { it.type.isSignature }

    val methodPhoto: SignatureMethod?
        get() = methods.find { it.type.isPhoto }

    /**
     * True while at least one signature or photo method still needs action.
     */
    fun isConfirmationAvailable(): Boolean
        = isSignatureAvailable || isPhotoAvailable

    val isSignatureAvailable: Boolean
        get() {
            val signatureMethods = methods.filter { it.type.isSignature }
            // An empty list gives false, and [SIGNATURE uploaded, SIGNATURE pending] gives true.
            return signatureMethods.isNotEmpty() &&
                    signatureMethods.any { !it.skipped && !it.uploaded }
        }

    val isPhotoAvailable: Boolean
        get() {
            val photoMethods = methods.filter { it.type.isPhoto }
            return photoMethods.isNotEmpty() &&
                    photoMethods.any { !it.skipped && !it.uploaded }
        }
}
