/*
 * Shared singleton that reacts to setter messages by calling onExit on the listener when the
 * message value is a SetOnExit. Other values are ignored.
 */
package app.stripe.webview;

import com.stripe.android.connect.webview.serialization.SetOnExit;
import com.stripe.android.connect.webview.serialization.SetterFunctionCalledMessage;

public final class SetOnExitHandler extends MessageHandler {
    public static final SetOnExitHandler INSTANCE = new SetOnExitHandler();

    @Override
    public final void handleSetter(ComponentListener componentListener, SetterFunctionCalledMessage setterFunctionCalledMessage) {
        // The cast runs before the value is checked, so a listener that is not an ExitListener
        // throws ClassCastException even for messages that would be ignored.
        ExitListener exitListener = (ExitListener) componentListener;
        if (setterFunctionCalledMessage.getValue() instanceof SetOnExit) {
            exitListener.onExit();
        }
    }
}
