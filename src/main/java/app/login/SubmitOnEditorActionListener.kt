/*
 * On the keyboard Go action, calls setWindowFocus(8) on the password field and then submits the
 * quick activation form.
 */
package app.login

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import app.common.setWindowFocus

class SubmitOnEditorActionListener(
    private val passwordField: TextInputEditText,
    private val fragment: QuickActivationFragment
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                passwordField.setWindowFocus(8)
                fragment.onLoginClicked()
            }
            // Returns true for every action id, so other actions are also consumed, with no
            // effect.
            return true
    }
}
