/*
 * A text view that measures itself as a square, using the larger of its natural width and height
 * for both sides. It shifts its drawing by half the added space so the text stays centred.
 */
package ui.bubble;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public final class SquareTextView extends TextView {
    public int offsetX;
    public int offsetY;

    @Override
    public final void draw(Canvas canvas) {
        // Integer division drops an odd pixel. For example, an offset of 31 shifts the drawing by
        // 15.
        canvas.translate(this.offsetX / 2, this.offsetY / 2);
        super.draw(canvas);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // Example: a measured size of 80 wide by 50 high gives an 80 by 80 view with offsetY 30,
        // so draw shifts down by 15.
        int max = Math.max(measuredWidth, measuredHeight);
        if (measuredWidth > measuredHeight) {
            this.offsetX = 0;
            this.offsetY = measuredWidth - measuredHeight;
        } else {
            this.offsetY = 0;
            this.offsetX = measuredHeight - measuredWidth;
        }
        setMeasuredDimension(max, max);
    }

    public SquareTextView(Context context) {
        super(context);
    }
}
