/*
 * Describes an address by caption, optional coordinates, type and pickup, intermediate-stop and
 * drop-off flags. format picks a display string and wraps it in styled text. W3W-like strings get
 * bold text, and the other methods read the nullable coordinates.
 */
package com.telsaria.taxi.mobile.driver.db.data

import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.injector.SwitchContinuation
import app.text.BoldText
import app.text.StyledText
import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.db.data.enums.AddressType
import com.telsaria.taxi.mobile.driver.db.data.ext.ExtAddress
import java.io.Serializable
import java.util.UUID
import java.util.regex.Pattern
import com.google.gson.annotations.SerializedName as JsonKey

data class Address(
    @PersonalData val shortCaption: String? = null,
    @PersonalData val caption: String,
    @PersonalData val latitude: Double? = 0.0,
    @PersonalData val longitude: Double? = 0.0,
    val type: AddressType = AddressType.ADDRESS,
    val notes: String? = null,
    val encoded: String? = null,
    var arrivalInfo: ArrivalInfo? = null,
    val customerAddressId: UUID? = null,
    var availableForPickup: Boolean = true,
    @JsonKey("availableForIntermediateStops") var availableForIntermediate: Boolean = true,
    var availableForDropOff: Boolean = true,
    var extAddress: ExtAddress? = null
) : Serializable {

    /**
     * True when the type is W3W or the given string, which defaults to this caption, matches
     * W3W_REGEX as a whole.
     */
    fun isW3W(caption: String = this.caption): Boolean =
        type == AddressType.W3W || Pattern.matches(W3W_REGEX, caption)

    fun format(useShortCaption: Boolean = false, bold: Boolean = false, usePrefixColor: Boolean = true): CharSequence {
        // Touches the lazily created holder so it is initialized before formatting
        SwitchContinuation.delegateHolder
        // Fallback order: the non-blank short caption if requested, then the non-blank caption,
        // then "lat, lng" when both coordinates are nonzero, else "". For example, blank captions
        // with 51.5 and -0.1 give "51.5, -0.1".
        val addressString = shortCaption?.takeIf { useShortCaption && it.isNotBlank() } ?: caption.takeIf { it.isNotBlank() } ?: containsLocation()
                .takeIf { it }
                ?.let { "$latitude, $longitude" }
                ?: ""
        // The check runs on the chosen display string, not only on the stored caption.
        if (isW3W(addressString)) {
            return BoldText(addressString, true).apply {
                if (addressString.startsWith("///") && usePrefixColor) {
                    // Colors only the first three characters, the slashes.
                    setSpan(ForegroundColorSpan(Color.RED), 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
        }
        return StyledText(addressString, bold)
    }

    fun containsLocation(): Boolean {
        // A coordinate of exactly 0.0 counts as missing, so points on the equator or prime
        // meridian report no location.
        return (latitude != null && latitude != 0.0) && (longitude != null && longitude != 0.0)
    }

    /**
     * Unlike containsLocation, zero coordinates still give a LatLng; the result is null only when
     * either coordinate is null.
     */
    fun toLatLng(): LatLng? =
        (latitude?.let { lat -> longitude?.let { lng -> lat to lng } }
                )?.let { (lat, lng) -> LatLng(lat, lng) }

    companion object {
        /**
         * Optional leading slashes, then three runs of characters outside the excluded digits,
         * punctuation and whitespace, joined by one of the listed separator characters.
         */
        private const val W3W_REGEX =
            "^/*[^0-9`~!@#\$%^&*()+\\-_=\\]\\[{\\}\\\\|'<,.>?/\";:\u00a3\u00a7\u00ba\u00a9\u00ae\\s]{1,}" +
                    "[.\uff61\u3002\uff65\u30fb\ufe12\u17d4\u0589\u104b\u06d4\u1362\u0964]" +
                    "[^0-9`~!@#\$%^&*()+\\-_=\\]\\[{\\}\\\\|'<,.>?/\";:\u00a3\u00a7\u00ba\u00a9\u00ae\\s]{1,}" +
                    "[.\uff61\u3002\uff65\u30fb\ufe12\u17d4\u0589\u104b\u06d4\u1362\u0964]" +
                    "[^0-9`~!@#\$%^&*()+\\-_=\\]\\[{\\}\\\\|'<,.>?/\";:\u00a3\u00a7\u00ba\u00a9\u00ae\\s]{1,}$"
    }
}
