package app.stripe.webview;

import android.webkit.ValueCallback;

/**
 * Calls layoutUtils.k0(false, false) only when the received value's c field is a wv.q_2.a_2, the
 * same test CloseCallback uses. Any other value does nothing.
 */
public final class ReceiveValueCallback implements ValueCallback {
    public final LayoutUtils layoutUtils;

    public ReceiveValueCallback(LayoutUtils layoutUtils) {
        this.layoutUtils = layoutUtils;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        if (((wv.q_2) obj).c instanceof wv.q_2.a_2) {
            this.layoutUtils.k0(false, false);
        }
    }
}
