/*
 * STAND-IN for the code-scanner library (com.budiyev.android:code-scanner), which is not served here:
 * the scanner's container view with the parts ScanQrActivity sets (camera surface, viewfinder,
 * buttons and their size); the activity adds the child views itself.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class CodeScannerView extends FrameLayout {
    public SurfaceView surfaceView;
    public ViewfinderView viewfinderView;
    public int buttonSize;
    public int buttonMargin;
    public ImageView autoFocusButton;
    public ImageView flashButton;

    public CodeScannerView(Context context) {
        super(context);
    }
}
