/*
 * Static state shared by all keyboard layout listeners: last height and scratch frame.
 */
package app.common;

import android.graphics.Rect;

public final class KeyboardState {

    public static int keyboardHeight;
    public static final Rect visibleFrame = new Rect();
}
