/*
 * Receives the reply to a close-button event. It calls the container's closeListener.onClose()
 * only when the reply's c field is a wv.q_2.a_2 and a listener is set. Other replies are ignored.
 */
package app.stripe.webview;

import android.webkit.ValueCallback;

public final class CloseCallback implements ValueCallback {
    public final ComponentView container;

    public CloseCallback(ComponentView componentView) {
        this.container = componentView;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        if (((wv.q_2) obj).c instanceof wv.q_2.a_2) {
            ComponentView.CloseListener closeListener = this.container.closeListener;
            if (closeListener != null) {
                closeListener.onClose();
            }
        }
    }
}
