/*
 * Gives a view an oval outline spanning its full width and height; a null view or outline leaves
 * the outline untouched.
 */
package app.ui.helpers;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class OvalOutlineProvider extends ViewOutlineProvider {
    @Override
    public final void getOutline(View view, Outline outline) {
        if (view != null && outline != null) {
            // A 48 by 32 view gets an ellipse from (0,0) to (48,32); equal sides give a circle.
            outline.setOval(0, 0, view.getWidth(), view.getHeight());
        }
    }
}
