/*
 * STAND-IN for the code-scanner library (com.budiyev.android:code-scanner), which is not served here.
 */
package com.budiyev.android.codescanner;

public enum ScanMode {
    /** Stops the preview after the first decoded code. */
    SINGLE,
    CONTINUOUS,
    PREVIEW
}
