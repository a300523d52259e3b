/*
 * When run, sets the wrapped z_2 view's alpha to 1.0, which makes it fully opaque.
 */
package app.stripe.webview;

import rn.z_2;

public final class FadeInRunnable implements Runnable {
    public final z_2 view;

    public FadeInRunnable(z_2 view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setAlpha(1.0f);
    }
}
