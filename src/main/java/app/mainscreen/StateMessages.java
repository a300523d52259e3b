package app.mainscreen;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;

/**
 * Builds a log line by appending the state's string form to the label; a null state appends
 * "null".
 */
public final class StateMessages {
    public static String formatState(String label, ScreenState state) {
        StringBuilder sb = new StringBuilder(label);
        sb.append(state);
        return sb.toString();
    }
}
