/*
 * Text helpers that detect an HTML tag with a regular expression, bold given substrings in a
 * SpannableStringBuilder, and format a distance with the account's distance unit. Two String
 * extensions forward to the first two helpers.
 */
package app.common

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import app.core.AppPrefs
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.util.regex.Pattern
import providers.AppContext

/** Whether the text holds an HTML tag (see [TextFormatUtils.containsHtmlTag]). */
fun String.containsHtmlTag(): Boolean = TextFormatUtils.containsHtmlTag(this)

object TextFormatUtils {
    fun containsHtmlTag(source: String): Boolean {
        // The pattern is compiled on every call. It needs a '<', then quoted strings or characters
        // other than quotes and '>', then a '>': "a <b> c" matches, but "3 < 4" does not, because
        // no '>' follows.
        val HTML_PATTERN: Pattern = Pattern.compile("<(\"[^\"]*\"|'[^']*'|[^'\">])*>")
        return HTML_PATTERN.matcher(source).find()
    }

    fun boldSpans(text: String, vararg spans: String): SpannableStringBuilder {
        val result = SpannableStringBuilder(text)
        var termIndex: Int
        // Only the first occurrence of each span is bolded, and spans not found in the text are
        // skipped.
        for (span in spans) {
            termIndex = text.indexOf(span)
            if (termIndex >= 0) result.setSpan(
                StyleSpan(Typeface.BOLD),
                termIndex,
                termIndex + span.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return result
    }

    fun formatDistance(distance: Double?): String {
        return String.format(
            AppContext.context.getString(R.string.common_distance_format_with_measure),
            distance,
            AppPrefs.SettingsStore.AccountSettings.getDistanceUnit().toString()
        )
    }
}

/** This text with the first occurrence of each of [spans] in bold (see [TextFormatUtils.boldSpans]). */
fun String.boldSpans(vararg spans: String): SpannableStringBuilder = TextFormatUtils.boldSpans(this, *spans)
