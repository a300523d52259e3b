/*
 * SpanStyle holds a set of text-styling attributes as immutable properties, with the foreground
 * kept as one w2.k_2 value in a and the rest as individual fields. Two secondary constructors
 * accept a raw Long color and turn it into a w2.k_2 before reaching the primary constructor,
 * leaving absent arguments null. Equality is split between b, which compares the fields other than
 * a, textDecoration, shadow and drawStyle, and c, which compares exactly those four; equals
 * requires both, and hashCode folds in a value from each field. d and the companion a build new
 * styles from existing ones, and toString prints each field.
 */
package l2

import k1.k3_2
import k1.l2_2
import v.e2_2

/**
 * Only a and fontSize are declared as properties here; the other parameters are plain constructor
 * arguments copied into the vals declared in the class body.
 */
class SpanStyle(
    val a: w2.k_2,
    val fontSize: Long,
    fontWeight: q2.c0_2?,
    fontStyle: q2.x_2?,
    fontSynthesis: q2.y_2?,
    fontFamily: q2.o_2?,
    fontFeatureSettings: String?,
    letterSpacing: Long,
    baselineShift: w2.a_2?,
    textGeometricTransform: w2.l_2?,
    localeList: s2.c_2?,
    background: Long,
    textDecoration: w2.i_2?,
    shadow: k3_2?,
    platformStyle: v_2?,
    drawStyle: m1.f_2?
) {
    /**
     * Takes the color as a Long instead of a w2.k_2, wraps it in w2.c_2 unless it equals 16, and
     * always passes null for drawStyle.
     */
    constructor(
        color: Long,
        fontSize: Long,
        fontWeight: q2.c0_2?,
        fontStyle: q2.x_2?,
        fontSynthesis: q2.y_2?,
        fontFamily: q2.o_2?,
        fontFeatureSettings: String?,
        letterSpacing: Long,
        baselineShift: w2.a_2?,
        textGeometricTransform: w2.l_2?,
        localeList: s2.c_2?,
        background: Long,
        textDecoration: w2.i_2?,
        shadow: k3_2?,
        platformStyle: v_2?
    ) : this(
        // Color value 16 selects the unspecified foreground style.
        if (color != 16L) w2.c_2(color) else w2.k_2.a_2.a,
        fontSize,
        fontWeight,
        fontStyle,
        fontSynthesis,
        fontFamily,
        fontFeatureSettings,
        letterSpacing,
        baselineShift,
        textGeometricTransform,
        localeList,
        background,
        textDecoration,
        shadow,
        platformStyle,
        null
    )

    /**
     * Every parameter has a default, so callers can name only what they set. It delegates to the
     * Long-color constructor with platformStyle null, so a style built here has both platformStyle
     * and drawStyle null. Color and background both default to l2_2.l, and fontSize and
     * letterSpacing both default to x2.m_2.c.
     */
    constructor(
        color: Long = l2_2.l,
        fontSize: Long = x2.m_2.c,
        fontWeight: q2.c0_2? = null,
        fontStyle: q2.x_2? = null,
        fontSynthesis: q2.y_2? = null,
        fontFamily: q2.o_2? = null,
        fontFeatureSettings: String? = null,
        letterSpacing: Long = x2.m_2.c,
        baselineShift: w2.a_2? = null,
        textGeometricTransform: w2.l_2? = null,
        localeList: s2.c_2? = null,
        background: Long = l2_2.l,
        textDecoration: w2.i_2? = null,
        shadow: k3_2? = null
    ) : this(
        color,
        fontSize,
        fontWeight,
        fontStyle,
        fontSynthesis,
        fontFamily,
        fontFeatureSettings,
        letterSpacing,
        baselineShift,
        textGeometricTransform,
        localeList,
        background,
        textDecoration,
        shadow,
        null
    )

    val fontWeight: q2.c0_2? = fontWeight

    val fontStyle: q2.x_2? = fontStyle

    val fontSynthesis: q2.y_2? = fontSynthesis

    val fontFamily: q2.o_2? = fontFamily

    val fontFeatureSettings: String? = fontFeatureSettings

    val letterSpacing: Long = letterSpacing

    val baselineShift: w2.a_2? = baselineShift

    val textGeometricTransform: w2.l_2? = textGeometricTransform

    val localeList: s2.c_2? = localeList

    val background: Long = background

    val textDecoration: w2.i_2? = textDecoration

    val shadow: k3_2? = shadow

    val platformStyle: v_2? = platformStyle

    val drawStyle: m1.f_2? = drawStyle

    /**
     * Stops at the first mismatch, after a reference-equality shortcut. The Long fields are not
     * compared with ==: fontSize and letterSpacing go through x2.m_2.a and background through
     * l2_2.c, while the nullable object fields use their own equals.
     */
    fun b(other: SpanStyle): Boolean {
        if (this === other) return true

        if (!x2.m_2.a(fontSize, other.fontSize)) {
            return false
        }

        if (fontWeight != other.fontWeight) {
            return false
        }

        if (fontStyle != other.fontStyle) {
            return false
        }

        if (fontSynthesis != other.fontSynthesis) {
            return false
        }

        if (fontFamily != other.fontFamily) {
            return false
        }

        if (fontFeatureSettings != other.fontFeatureSettings) {
            return false
        }

        if (!x2.m_2.a(letterSpacing, other.letterSpacing)) {
            return false
        }

        if (baselineShift != other.baselineShift) {
            return false
        }

        if (textGeometricTransform != other.textGeometricTransform) {
            return false
        }

        if (localeList != other.localeList) {
            return false
        }

        if (!l2_2.c(background, other.background)) {
            return false
        }

        if (platformStyle != other.platformStyle) {
            return false
        }

        return true
    }

    /**
     * Complement of b: it compares only a, textDecoration, shadow and drawStyle, so b and c
     * together cover every field. It has no identity shortcut of its own.
     */
    fun c(other: SpanStyle): Boolean {
        if (a != other.a) {
            return false
        }

        if (textDecoration != other.textDecoration) {
            return false
        }

        if (shadow != other.shadow) {
            return false
        }

        if (drawStyle != other.drawStyle) {
            return false
        }

        return true
    }

    /**
     * A null other returns this unchanged, with no copy made. Otherwise this style and all of
     * other's values go to b0_2.a, with other's a split into the three values toString labels
     * color, brush and alpha, so the result is whatever b0_2.a builds.
     */
    fun d(other: SpanStyle?): SpanStyle {
        if (other == null) return this
        val foreground = other.a
        return b0_2.a(
            this,
            foreground.b(),
            foreground.c(),
            foreground.i(),
            other.fontSize,
            other.fontWeight,
            other.fontStyle,
            other.fontSynthesis,
            other.fontFamily,
            other.fontFeatureSettings,
            other.letterSpacing,
            other.baselineShift,
            other.textGeometricTransform,
            other.localeList,
            other.background,
            other.textDecoration,
            other.shadow,
            other.platformStyle,
            other.drawStyle
        )
    }

    /**
     * The identity and type checks come first, so null or a non-SpanStyle returns false before any
     * field is read; the styles are equal only when both b and c hold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpanStyle) return false

        if (!this.b(other)) return false
        if (!this.c(other)) return false

        return true
    }

    /**
     * Each step adds one field's hash to the running result and multiplies by 31, with a null
     * field adding 0; the Long fields fontSize, letterSpacing and background go through e2_2.a
     * with the same 31. For example, if foreground.b() hashes to 2, the first step yields 62, and
     * the next adds foreground.c()'s hash, or 0 if it is null, before multiplying again.
     */
    override fun hashCode(): Int {
        val foreground = a
        var result = foreground.b().hashCode() * 31
        result = (result + (foreground.c()?.hashCode() ?: 0)) * 31
        result = (foreground.i().hashCode() + result) * 31
        result = e2_2.a(result, 31, fontSize)
        // fontWeight, fontStyle, fontSynthesis, baselineShift and textDecoration contribute one of
        // their members rather than their own hashCode.
        result = (result + (fontWeight?.c_4 ?: 0)) * 31
        result = (result + (fontStyle?.a?.hashCode() ?: 0)) * 31
        result = (result + (fontSynthesis?.a?.hashCode() ?: 0)) * 31
        result = (result + (fontFamily?.hashCode() ?: 0)) * 31
        result = e2_2.a((result + (fontFeatureSettings?.hashCode() ?: 0)) * 31, 31, letterSpacing)
        result = (result + (baselineShift?.a?.hashCode() ?: 0)) * 31
        result = (result + (textGeometricTransform?.hashCode() ?: 0)) * 31
        result = e2_2.a((result + (if (localeList != null) localeList.c.hashCode() else 0)) * 31, 31, background)
        result = (result + (textDecoration?.a ?: 0)) * 31
        result = (result + (shadow?.hashCode() ?: 0)) * 31
        result = (result + (platformStyle?.hashCode() ?: 0)) * 31
        // drawStyle is added last without the multiply, so it only shifts the final value by its
        // own hash.
        return result + (drawStyle?.hashCode() ?: 0)
    }

    /**
     * The color and background Longs are formatted with l2_2.i and the two size fields with
     * x2.m_2.d; the other fields use their own toString.
     */
    override fun toString(): String {
        return "SpanStyle(" +
                "color=${l2_2.i(a.b())}, " +
                "brush=${a.c()}, " +
                "alpha=${a.i()}, " +
                "fontSize=${x2.m_2.d(fontSize)}, " +
                "fontWeight=$fontWeight, " +
                "fontStyle=$fontStyle, " +
                "fontSynthesis=$fontSynthesis, " +
                "fontFamily=$fontFamily, " +
                "fontFeatureSettings=$fontFeatureSettings, " +
                "letterSpacing=${x2.m_2.d(letterSpacing)}, " +
                "baselineShift=$baselineShift, " +
                "textGeometricTransform=$textGeometricTransform, " +
                "localeList=$localeList, " +
                "background=${l2_2.i(background)}, " +
                "textDecoration=$textDecoration, " +
                "shadow=$shadow, " +
                "platformStyle=$platformStyle, " +
                "drawStyle=$drawStyle" +
                ")"
    }

    companion object {
        /**
         * Returns a copy of [style] with the given [color]. Bit 1 of [flags] keeps the current
         * color, bit 0x20 keeps the font family (otherwise it is cleared) and bit 0x1000 keeps
         * the text decoration (otherwise [w2.i_2.c] is used).
         */
        @JvmStatic
        fun a(style: SpanStyle, color: Long, flags: Int): SpanStyle {
            // Worked cases: flags 0x21 keeps style's current color and font family and sets
            // textDecoration to w2.i_2.c. Flags 0 uses the color argument, sets fontFamily to null
            // and also sets textDecoration to w2.i_2.c.
            var newColor = color
            if ((flags and 1) != 0) {
                newColor = style.a.b()
            }
            val fontFamily = if ((flags and 0x20) != 0) style.fontFamily else null
            val textDecoration = if ((flags and 0x1000) != 0) style.textDecoration else w2.i_2.c
            val foreground = style.a
            return SpanStyle(
                if (!l2_2.c(newColor, foreground.b())) {
                    if (newColor != 16L) w2.c_2(newColor) else w2.k_2.a_2.a
                } else {
                    foreground
                },
                style.fontSize,
                style.fontWeight,
                style.fontStyle,
                style.fontSynthesis,
                fontFamily,
                style.fontFeatureSettings,
                style.letterSpacing,
                style.baselineShift,
                style.textGeometricTransform,
                style.localeList,
                style.background,
                textDecoration,
                style.shadow,
                style.platformStyle,
                style.drawStyle
            )
        }
    }
}
