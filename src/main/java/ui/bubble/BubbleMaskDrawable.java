/*
 * A drawable that paints a mask shape filled with one tint colour and then overlays a shadow, with
 * both layers stretched to the same bounds. Padding comes from the mask, opacity is always
 * reported as translucent, and both alpha and colour filters throw.
 */
package ui.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class BubbleMaskDrawable extends Drawable {
    public final Drawable maskDrawable;
    public final Drawable shadowDrawable;
    public int tintColor = Color.WHITE;

    public BubbleMaskDrawable(Context context) {
        this.maskDrawable = context.getDrawable(R.drawable.amu_bubble_mask);
        this.shadowDrawable = context.getDrawable(R.drawable.amu_bubble_shadow);
    }

    @Override
    public final void draw(Canvas canvas) {
        this.maskDrawable.draw(canvas);
        // SRC_IN keeps the tint only where the canvas already has pixels, so the mask's shape is
        // filled with tintColor. The shadow is drawn afterwards, so it is not tinted.
        canvas.drawColor(this.tintColor, PorterDuff.Mode.SRC_IN);
        this.shadowDrawable.draw(canvas);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final boolean getPadding(Rect rect) {
        // Hosts inset their content by the mask's padding, not the shadow's.
        return this.maskDrawable.getPadding(rect);
    }

    @Override
    public final void setAlpha(int alpha) {
        // Both this setter and setColorFilter throw, so callers must not apply alpha or a colour
        // filter to this drawable.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setBounds(int i, int i2, int i3, int i4) {
        // Both layers share the same bounds so that the shadow lines up with the tinted mask.
        this.maskDrawable.setBounds(i, i2, i3, i4);
        this.shadowDrawable.setBounds(i, i2, i3, i4);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setBounds(Rect rect) {
        this.maskDrawable.setBounds(rect);
        this.shadowDrawable.setBounds(rect);
    }
}
