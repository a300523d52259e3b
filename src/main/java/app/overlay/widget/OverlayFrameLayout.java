/*
 * A FrameLayout that declares only the three-argument constructor and passes context, attributes
 * and default style attribute straight to it.
 */
package app.overlay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class OverlayFrameLayout extends FrameLayout {
    public OverlayFrameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
