/*
 * Listener contract with two no-argument callbacks, onLoaded and onLoadFailed; ExitListener
 * extends it.
 */
package app.stripe.webview;

public interface ComponentListener {
    void onLoaded();

    void onLoadFailed();
}
