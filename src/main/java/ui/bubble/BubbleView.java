/*
 * Builds an off-screen speech-bubble view from an inflated layout and renders it to a bitmap. The
 * constructor inflates the container, finds its rotation layout and text view, and applies a white
 * mask background whose padding insets the content. It also styles the text dark. After
 * setBubbleContent swaps the content, textView points to any TextView with the expected id, or is
 * null. createBitmap then measures, lays out and draws the container at its natural size.
 */
package ui.bubble;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.maps.android.ui.RotationLayout;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class BubbleView {
    public final ViewGroup bubbleContainer;
    public final Context context;
    public final RotationLayout rotationLayout;
    public TextView textView;

    public BubbleView(Context context) {
        this.context = context;
        BubbleMaskDrawable maskBackground = new BubbleMaskDrawable(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with no parent, so it is never attached to a window. It must be
        // measured and laid out by hand before it is drawn.
        this.bubbleContainer = (ViewGroup) inflater.inflate(R.layout.amu_text_bubble, null);
        this.rotationLayout = (RotationLayout) this.bubbleContainer.getChildAt(0);
        this.textView = (TextView) this.rotationLayout.findViewById(R.id.amu_text);
        maskBackground.tintColor = Color.WHITE;
        setBubbleBackground(maskBackground);
        // The id lookup can miss and leave textView null, in which case styling is skipped instead
        // of failing.
        if (this.textView != null) {
            this.textView.setTextAppearance(context, R.style.amu_Bubble_TextAppearance_Dark);
        }
    }

    public final Bitmap createBitmap() {
        // Mode 0 is UNSPECIFIED, so measuring reports the container's full wanted size with no
        // limit on either axis.
        int unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        this.bubbleContainer.measure(unspecifiedSpec, unspecifiedSpec);
        int measuredWidth = this.bubbleContainer.getMeasuredWidth();
        int measuredHeight = this.bubbleContainer.getMeasuredHeight();
        this.bubbleContainer.layout(0, 0, measuredWidth, measuredHeight);
        Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
        // Clearing to fully transparent keeps the area outside the bubble shape see-through in the
        // bitmap.
        bitmap.eraseColor(0);
        this.bubbleContainer.draw(new Canvas(bitmap));
        return bitmap;
    }

    public final void setBubbleBackground(Drawable drawable) {
        this.bubbleContainer.setBackgroundDrawable(drawable);
        if (drawable != null) {
            Rect rect = new Rect();
            // The drawable's padding becomes the container's padding so content sits inside the
            // bubble. A null drawable resets the padding to zero.
            drawable.getPadding(rect);
            this.bubbleContainer.setPadding(rect.left, rect.top, rect.right, rect.bottom);
            return;
        }
        this.bubbleContainer.setPadding(0, 0, 0, 0);
    }

    public final void setBubbleContent(View view) {
        // Any earlier content, including the default text view, is removed first.
        this.rotationLayout.removeAllViews();
        this.rotationLayout.addView(view);
        View textView = this.rotationLayout.findViewById(R.id.amu_text);
        this.textView = textView instanceof TextView ? (TextView) textView : null;
    }
}
