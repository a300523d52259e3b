/*
 * Builds one of several objects from source, chosen by kind. Kind 0 wraps values taken from a
 * ChallengeActivity and its shared work context into ku.i0_2, using Dispatchers.IO. Kind 1 builds
 * an overlay widget for the foreground service. Kind 2 builds a saved-cards fragment carrying the
 * payment mode. Any other kind parses a Base64 hashed value into a Result holding a pair of
 * strings. The source is cast to the type each kind expects, so a mismatch throws
 * ClassCastException.
 */
package ui.challenge

import android.util.Base64
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import com.telsaria.taxi.mobile.driver.ui.overlay.OverlayWidget
import com.telsaria.taxi.mobile.driver.ui.payments.vm.PaymentsViewModel
import com.stripe.android.payments.paymentlauncher.PaymentLauncherContract
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import kotlinx.coroutines.Dispatchers
import payments.PaymentSavedCardsFragment

class LazyComponentProvider(private val source: Any?, private val kind: Int) : Function0<Any?> {
  override fun invoke(): Any? {
    when (kind) {
      0 -> {
        val activity = source as ChallengeActivity
        val workContext = ChallengeActivity.f0
        val acsUrl = activity.r().t.t
        val errorReporter = activity.T.value as hu.d_2
        return ku.i0_2(
            ku.j0_2(acsUrl, errorReporter, workContext),
            errorReporter,
            Dispatchers.IO,
        )
      }

      1 -> return OverlayWidget(source as MainForegroundService)
      2 -> {
        val state = source as ScreenState
        val mode = (state as PaymentsViewModel.State.CreditCardsList).mode
        val fragment: Fragment = PaymentSavedCardsFragment()
        fragment.arguments = bundleOf("ARG_PAYMENT_MODE" to mode)
        return fragment
      }
      else -> {
        val rawHashedValue = (source as PaymentLauncherContract.a_2.a_3).z
        // Base64 decoding throws IllegalArgumentException on malformed input; that is turned into
        // a failure Result rather than propagating.
        val decoded = try {
          Base64.decode(rawHashedValue, Base64.DEFAULT)
        } catch (pe: java.lang.IllegalArgumentException) {
          return Result.failure<Pair<String, String>>(
              vn.d_2(
                  "invalidHashedValueNotBase64",
                  IllegalArgumentException(
                      "Invalid hashed value! Please provided a hashed payment intent in the correct format!",
                      pe
                  )
              )
          )
        }
        // For example, decoded text a:b gives success(a to b), while a:b:c or text with no colon
        // splits into a size other than 2 and yields a format failure.
        val uriData: Result<Pair<String, String>> =
          String(decoded, Charsets.UTF_8)
              .split(":")
              .let { split ->
                if (split.size != 2) {
                  Result.failure(
                      vn.d_2(
                          "invalidHashedValueIncorrectFormat",
                          IllegalArgumentException(
                              "Invalid hashed value! Please provided a hashed payment intent in the correct format!"
                          )
                      )
                  )
                } else Result.success(split[0] to split[1])
              }
        return uriData
      }
    }
  }
}
