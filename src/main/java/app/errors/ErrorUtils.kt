package app.errors

import androidx.compose.ui.geometry.RoundRect as RoundedRect
import java.math.BigInteger
import java.security.spec.ECFieldFp
import java.security.spec.ECParameterSpec
import java.util.regex.Pattern

// Checks y^2 == x^3 + a*x + b (mod p) on a prime-field curve.
fun isPointOnCurve(x: BigInteger, y: BigInteger, ecParams: ECParameterSpec): Boolean {
    val curve = ecParams.curve
    val a     = curve.a
    val b     = curve.b
    // Throws ClassCastException for curves over a binary field; only prime-field curves are
    // supported.
    val p     = (curve.field as ECFieldFp).p
    // BigInteger.mod always returns a value in 0..p-1, even for negative inputs, so both sides are
    // compared as canonical residues. x^3 is computed in full before it is reduced.
    return y.pow(2).mod(p) == x.pow(3).add(a.multiply(x)).add(b).mod(p)
}

// True when every corner has the same radius, with equal x and y.
fun allComponentsEqual(mac: RoundedRect): Boolean {
    return (
        mac.topLeftCornerRadius.x  == mac.topLeftCornerRadius.y &&
        mac.topLeftCornerRadius.x  == mac.topRightCornerRadius.x &&
        mac.topLeftCornerRadius.x  == mac.topRightCornerRadius.y &&
        mac.topLeftCornerRadius.x  == mac.bottomRightCornerRadius.x &&
        mac.topLeftCornerRadius.x  == mac.bottomRightCornerRadius.y &&
        mac.topLeftCornerRadius.x  == mac.bottomLeftCornerRadius.x &&
        mac.topLeftCornerRadius.x  == mac.bottomLeftCornerRadius.y
    )
}

fun String.spaceAfterDigits(): String {
    val pattern = Pattern.compile("\\d")
    val matcher = pattern.matcher(this)
    // $0 is the whole match, escaped so Kotlin does not interpolate it. For example, "a12" becomes
    // "a1 2 ", with a trailing space after the last digit.
    return matcher.replaceAll("\$0 ")
}

fun Throwable.buildErrorParams(
    suffix: String?
): Map<String, String?> {
    // (The named, financial-connections and API error branches were copies of Stripe SDK
    // internals, which are not on the class path; every error is reported by the general branch.)
    return when (val err = this) {
        else -> {
            val msgsList      = listOfNotNull(
                err.message?.take(100),
                suffix
            )
            val errMsg        = msgsList.joinToString(" ")
            val errStackTrace = err.stackTraceToString()
            val errName       = err.javaClass.simpleName

            mapOf(
                "error" to errName,
                "error_type" to err.javaClass.simpleName,
                "error_stacktrace" to errStackTrace,
                "error_message" to errMsg,
                "code" to null
            )
        }
    }
}
