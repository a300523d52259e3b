/*
 * Spannable string that covers its whole text with one bold style span when bold is set.
 */
package app.text;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

public class StyledText extends SpannableString {
    public StyledText(String text, boolean bold) {
        super(text);

        if (bold) {
            // The span runs from 0 to the full length; for an empty string it has zero length.
            setSpan(new StyleSpan(Typeface.BOLD), 0, length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }
}
