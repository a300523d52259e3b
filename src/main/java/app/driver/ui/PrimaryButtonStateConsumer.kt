/*
 * Fills a button state callback slot with a body that does nothing.
 */
package app.driver.ui

import com.stripe.android.paymentsheet.ui.PrimaryButton

class PrimaryButtonStateConsumer : Function1<PrimaryButton.a_2, Unit> {
    override fun invoke(it: PrimaryButton.a_2) {
        // The state is ignored.
    }
}
