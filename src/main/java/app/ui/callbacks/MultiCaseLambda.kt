package app.ui.callbacks

import androidx.core.os.bundleOf
import app.payment.ScreenEventHolder
import app.screen.MandatoryNewsDialog
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.ui.news.vm.MandatoryNewsViewModel
import events.EventSink
import events.ScreenEvent
import providers.ComponentHolder

// (Kind 0, the sign-up form's step change, was a copy of Stripe Link SDK internals, which are not
// on the class path.)
internal class MultiCaseLambda(val kind: Int, val target: Any) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            1 -> {
                val target = target as MainActivity
                val uiState = p1 as ScreenState
                // Any other screen state is ignored.
                if (uiState is MandatoryNewsViewModel.State.ShowMandatoryNews) {
                    val news = uiState.news
                    val fm = target.supportFragmentManager
                    val fragments = fm.fragments
                    val iterator = fragments.iterator()
                    // Skip when the news dialog is already shown
                    while (iterator.hasNext()) {
                        val temp2 = iterator.next()
                        val fragment = temp2
                        val isNewsFragment = fragment is MandatoryNewsDialog
                        if (isNewsFragment) {
                            return Unit
                        }
                    }
                    val fragment2 = MandatoryNewsDialog()
                    // Arguments are attached before show, so the dialog has the news as soon as it
                    // is created.
                    fragment2.arguments = bundleOf("ARG_NEWS" to news)
                    fragment2.show(target.supportFragmentManager, "FULLSCREEN_BACK_STACK_NAME")
                    // The sound plays only when a new dialog is shown, never when one is already
                    // open.
                    val he = ComponentHolder.component
                    val play = he.notificationSoundManager()
                    play.playAlert(LocalNotificationSoundSettings.Type.DRIVER_NEWS)
                }
                return Unit
            }
            else -> {
                // Any kind other than 1 forwards the held event, wrapped in
                // ScreenEvent.Show.
                val typedReceiver = target as EventSink
                val event = p1 as ScreenEventHolder
                typedReceiver.emit(ScreenEvent.Show(event.event))
                return Unit
            }
        }
    }
}
