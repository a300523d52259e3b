/*
 * Removes one alert button from a ButtonBarView and lays out the remaining buttons again. Each
 * gets full width, wrapped height and a top margin that grows by 72dp per position, so they stack
 * vertically in child order.
 */
package app.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.common.DimenUtils;

public final class ChildRelayout implements kotlin.jvm.functions.Function0 {
    public final ButtonBarView buttonBar;
    public final AlertButton removedButton;

    public ChildRelayout(ButtonBarView buttonBar, AlertButton removedButton) {
        this.buttonBar = buttonBar;
        this.removedButton = removedButton;
    }

    @Override
    public final Object invoke() {
        ViewGroup layout = this.buttonBar;
        layout.removeView(removedButton);
        // Stack the remaining children 72dp apart
        int index = 0;
        int next;
        // The child count is read after the removal, so the remaining positions close up over the
        // gap the removed button left.
        for (int child = 0; child < layout.getChildCount(); child = next) {
            next = child + 1;
            if (layout.getChildAt(child) == null) {
                throw new IndexOutOfBoundsException();
            }
            int nextIndex = index + 1;
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            View childView = layout.getChildAt(index);
            // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
            // For example, the third remaining child (index 2) gets a top margin of 144dp,
            // converted to pixels.
            layoutParams.topMargin = DimenUtils.dpToPxRounded(index * 72);
            childView.setLayoutParams(layoutParams);
            index = nextIndex;
        }
        return kotlin.Unit.INSTANCE;
    }
}
