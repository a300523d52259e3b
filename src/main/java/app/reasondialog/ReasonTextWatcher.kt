package app.reasondialog

import android.text.Editable
import app.common.AfterTextChangedWatcher
import com.telsaria.taxi.mobile.driver.db.data.Reason

/** Keeps the custom reason's text in step with what the driver types. */
class ReasonTextWatcher(private val reason: Reason) : AfterTextChangedWatcher() {
    override fun afterTextChanged(s: Editable?) {
        reason.text = s?.toString().orEmpty()
    }
}
