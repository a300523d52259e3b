package app.input.filters;

import android.text.InputFilter;
import android.text.Spanned;

public final class RangeInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Accepts an edit only if the text it would produce is empty or parses to 0
            // through 10000, e.g. "99" with "9" appended = 999.
            String result = dest.subSequence(0, dstart) + "" + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            if (result.isEmpty()) {
                return null;
            }
            int input = Integer.parseInt(result);
            if (input < 0 || input >= 10001) {
                return "";
            }
            return null;
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
        // Text that cannot be parsed, such as letters or a number beyond int range, rejects the
        // edit.
        return "";
    }
}
