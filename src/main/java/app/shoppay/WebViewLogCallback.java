package app.shoppay;

import android.util.Log;
import android.webkit.ValueCallback;

/**
 * Logs initializeApp() result from the WebView to logcat.
 */
public final class WebViewLogCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object value) {
        // A non-String value throws ClassCastException. A null value is logged as "null".
        Log.d("WebViewBridge", "initializeApp() => " + (String) value);
    }
}
