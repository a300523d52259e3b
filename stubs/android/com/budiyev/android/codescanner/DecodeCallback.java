/*
 * STAND-IN for the code-scanner library (com.budiyev.android:code-scanner), which is not served here:
 * the callback that receives a decoded code (see CodeScanner.deliver).
 */
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(Result result);
}
