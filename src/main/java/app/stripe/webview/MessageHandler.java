/*
 * Base type for handlers of setter-call messages, one per listener type; SetOnExitHandler
 * overrides handleSetter.
 */
package app.stripe.webview;

import com.stripe.android.connect.webview.serialization.SetterFunctionCalledMessage;

public class MessageHandler<Listener extends ComponentListener> {
    public void handleSetter(Listener listener, SetterFunctionCalledMessage setterFunctionCalledMessage) {
        throw null;
    }
}
