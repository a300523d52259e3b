/*
 * Provides four standalone helpers: a prime-field elliptic-curve membership test, a check that a
 * rounded rectangle's corners are identical, a filter that adds a space after each digit, and a
 * conversion of a Throwable into a fixed-key string map. The helpers share no state and need no
 * call order. The error map always has the same five keys, and only the branch chosen by the
 * throwable's type decides their values. The file-level suppression lets this file use
 * declarations the imported libraries do not expose.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.errors

import com.stripe.android.core.exception.StripeException as ApiException
import com.stripe.android.financialconnections.exception.WebAuthFlowFailedException as NamedException
import com.stripe.android.financialconnections.exception.FinancialConnectionsError as FcWrappingError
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
    // The cast throws ClassCastException when the curve is over a binary field rather than a prime
    // field.
    val p     = (curve.field as ECFieldFp).p
    // Both sides are reduced with mod, which never returns a negative value, so a negative
    // coefficient still compares correctly. For example, with p = 7, a = 0, b = 3 and the point
    // (1, 2), both sides equal 4.
    return y.pow(2).mod(p) == x.pow(3).add(a.multiply(x)).add(b).mod(p)
}

// True when every corner has the same radius, with equal x and y.
fun allComponentsEqual(mac: RoundedRect): Boolean {
    // Floats are compared exactly, each against the top-left x radius.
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
    // $0 is the whole match, so "a12b" becomes "a1 2 b", and a trailing digit leaves a trailing
    // space.
    return matcher.replaceAll("\$0 ")
}

fun Throwable.buildErrorParams(
    suffix: String?
): Map<String, String?> {
    // The when takes the first matching branch, so a throwable matching several types gets the
    // earliest one.
    return when (val err = this) {
        is NamedException -> {
            // listOfNotNull drops a null message or suffix, so when both are null the message is
            // an empty string.
            val msgsList      = listOfNotNull(err.message, suffix)
            val errMsg        = msgsList.joinToString(" ")
            val errStackTrace = err.stackTraceToString()
            val errName       = err.reason

            mapOf(
                "error" to errName,
                "error_type" to errName,
                "error_stacktrace" to errStackTrace,
                "error_message" to errMsg,
                "code" to null
            )
        }
        is FcWrappingError -> {
            // This message is not truncated, unlike in the later branches.
            val msgsList      = listOfNotNull(err.stripeError?.message ?: err.message, suffix)
            val errMsg        = msgsList.joinToString(" ")
            val errStackTrace = err.stackTraceToString()
            val errName       = err.name

            mapOf(
                "error" to errName,
                "error_type" to err.name,
                "error_stacktrace" to errStackTrace,
                "error_message" to errMsg,
                "code" to (err.stripeError?.code ?: err.statusCode.toString())
            )
        }
        is ApiException -> {
            // Only the message is cut to 100 characters, before joining, so a 150-character
            // message with suffix "x" yields 100 characters, a space and "x".
            val msgsList      = listOfNotNull(
                (err.stripeError?.message ?: err.message)?.take(100),
                suffix
            )
            val errMsg        = msgsList.joinToString(" ")
            val errStackTrace = err.stackTraceToString()
            val errName       = err.stripeError?.type ?: err.javaClass.simpleName

            mapOf(
                "error" to errName,
                "error_type" to (err.stripeError?.type ?: err.javaClass.simpleName),
                "error_stacktrace" to errStackTrace,
                "error_message" to errMsg,
                "code" to (err.stripeError?.code ?: err.statusCode.toString())
            )
        }
        else -> {
            // The same 100-character cut applies here, and the suffix stays whole.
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
