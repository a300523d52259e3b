/*
 * A keyboard action listener for the card form that runs the adapter's formatter when the done
 * action is pressed.
 */
package app.ui.cards;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final CreditCardAdapter adapter;

    public EditorActionListener(CreditCardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 6 is the IME "done" action
        if(6 == actionId){
            this.adapter.getFormatter().invoke();
            // Returning true marks the action as consumed, so the keyboard's default done handling
            // does not run.
            return true;
        }
        // Other actions return false and are left to default handling.
        return false;
    }
}
