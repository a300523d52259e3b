/*
 * STAND-IN for the code-scanner library (com.budiyev.android:code-scanner), which is not served here:
 * the overlay that dims the camera picture around the scan frame.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public final class ViewfinderView extends View {
    public int maskColor;
    public int frameColor;
    public int frameThickness;
    public int frameCornersSize;
    public int frameCornersRadius;
    public float frameAspectRatioWidth = 1f;
    public float frameAspectRatioHeight = 1f;
    /** The frame's share of the view's smaller side. */
    public float frameSize = 0.75f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float side = Math.min(width, height) * frameSize;
        float frameWidth = side;
        float frameHeight = side * frameAspectRatioHeight / frameAspectRatioWidth;
        float left = (width - frameWidth) / 2f;
        float top = (height - frameHeight) / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(maskColor);
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, top + frameHeight, width, height, paint);
        canvas.drawRect(0, top, left, top + frameHeight, paint);
        canvas.drawRect(left + frameWidth, top, width, top + frameHeight, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(frameThickness);
        paint.setColor(frameColor);
        // Strokes the whole frame rectangle and never reads frameCornersSize or
        // frameCornersRadius, unlike the library, which draws only the frame's corners at that
        // size and radius.
        canvas.drawRect(left, top, left + frameWidth, top + frameHeight, paint);
    }
}
