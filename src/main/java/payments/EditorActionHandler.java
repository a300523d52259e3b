/*
 * Handles the keyboard action on the new-card form. For the done action it clicks or focuses the
 * confirm button, depending on the fragment's PaymentMode. It returns false for other actions, so
 * default handling still runs.
 */
package payments;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.NoWhenBranchMatchedException;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final PaymentNewCardFragment fragment;

    public EditorActionHandler(PaymentNewCardFragment paymentNewCardFragment) {
        this.fragment = paymentNewCardFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        PaymentNewCardFragment.Companion companion = PaymentNewCardFragment.Companion;
        // 6 is EditorInfo.IME_ACTION_DONE.
        if (i != 6) {
            return false;
        }
        PaymentNewCardFragment paymentNewCardFragment = this.fragment;
        // Ordinal 0 submits at once through a click. Ordinal 1 only moves focus to the button.
        // Returning true marks the action as consumed.
        int ordinal = ((PaymentMode) paymentNewCardFragment.lazyHolder.getValue()).ordinal();
        if (ordinal == 0) {
            paymentNewCardFragment.getBinding().confirmButton.performClick();
            return true;
        } else if (ordinal == 1) {
            paymentNewCardFragment.getBinding().confirmButton.requestFocus();
            return true;
        } else {
            // A PaymentMode with any other ordinal throws, so a new constant needs its own
            // branch here.
            throw new NoWhenBranchMatchedException();
        }
    }
}
