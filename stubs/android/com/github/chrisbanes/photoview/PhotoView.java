/*
 * STAND-IN for PhotoView (com.github.chrisbanes:PhotoView), which is not served here: the app uses it
 * only as an image view in the image viewer's layout, so it is a plain ImageView without zooming.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
