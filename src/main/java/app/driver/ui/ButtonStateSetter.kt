/*
 * Pushes each received primary button state into the fragment's buttonState holder, replacing the
 * previous value.
 */
package app.driver.ui

import com.stripe.android.paymentsheet.ui.PrimaryButton
import settings.ConnectionSettingsFragment

class ButtonStateSetter(private val fragment: ConnectionSettingsFragment) :
    Function1<PrimaryButton.a_2, Unit> {
    override fun invoke(p0: PrimaryButton.a_2) {
        fragment.buttonState.value = p0
    }
}
