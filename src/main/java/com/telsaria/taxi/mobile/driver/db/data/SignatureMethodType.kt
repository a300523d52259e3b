/*
 * The two confirmation kinds, each carrying its string id through IdEnum; isSignature and isPhoto
 * let Signature filter methods by kind.
 */
package com.telsaria.taxi.mobile.driver.db.data

import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum

enum class SignatureMethodType(override val id: String) : IdEnum<String> {
    SIGNATURE("SIGNATURE"),
    PHOTO("PHOTO");

    val isSignature: Boolean get() = this == SIGNATURE
    val isPhoto: Boolean get() = this == PHOTO
}
