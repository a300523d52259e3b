/*
 * Adds onExit to ComponentListener; SetOnExitHandler calls it when it receives a SetOnExit
 * message.
 */
package app.stripe.webview;

public interface ExitListener extends ComponentListener {
    void onExit();
}
