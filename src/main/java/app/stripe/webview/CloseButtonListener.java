/*
 * Handles a close-button click on a ComponentView. When there is no controller, it calls
 * closeListener.onClose() directly, but only if a listener is set. When there is a controller, it
 * sends CLOSE_BUTTON_PRESSED through it and leaves the closing to CloseCallback.
 */
package app.stripe.webview;

import android.view.View;

public final class CloseButtonListener implements View.OnClickListener {
    public final ComponentView container;

    public CloseButtonListener(ComponentView componentView) {
        this.container = componentView;
    }

    @Override
    public final void onClick(View view) {
        ComponentView componentView = this.container;
        BinderBase binderBase = componentView.controller;
        if (binderBase == null) {
            ComponentView.CloseListener closeListener = componentView.closeListener;
            if (closeListener != null) {
                closeListener.onClose();
                return;
            }
            return;
        }
        binderBase.sendEvent(rn.a_2.CLOSE_BUTTON_PRESSED, new CloseCallback(componentView));
    }
}
