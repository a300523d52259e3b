/*
 * Builds one of three objects chosen by kind. Kind 0 calls ku.f_2.a_2 with values from a
 * ChallengeActivity and its shared work context. Kind 1 builds a new-card fragment whose arguments
 * carry the NewCard state's payment mode. Any other kind returns field T of the confirmation
 * activity.
 */
package ui.challenge

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.payments.vm.PaymentsViewModel
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import payments.PaymentNewCardFragment

class ScreenProvider(private val source: Any?, private val kind: Int) : Function0<Any?> {
  override fun invoke(): Any? {
    when (kind) {
      0 ->{
        val activity = source as ChallengeActivity
        return ku.f_2.a_2(
                activity.r().e,
                activity.T.value as hu.d_2,
                activity.r().u,
                ChallengeActivity.f0,
            )
      }

      1->{
        val state = source as ScreenState
        // A state other than NewCard throws ClassCastException here.
        val mode = (state as PaymentsViewModel.State.NewCard).mode
        val fragment: Fragment = PaymentNewCardFragment()
        fragment.arguments = bundleOf("ARG_PAYMENT_MODE" to mode)
        return fragment
      }

      else -> {
        return (source as PaymentLauncherConfirmationActivity).T
      }
    }
  }
}
