/*
 * Dispatches one of three unrelated callbacks on kind, casting target and the argument to the
 * types that branch needs. Kind 0 moves a sign-up view model to a new step, kind 1 shows the
 * mandatory news dialog, and every other kind forwards an event to a sink.
 */
package app.ui.callbacks

import androidx.core.os.bundleOf
import app.payment.ScreenEventHolder
import app.screen.MandatoryNewsDialog
import app.signup.SignUpState
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.ui.news.vm.MandatoryNewsViewModel
import events.EventSink
import events.ScreenEvent
import providers.ComponentHolder

internal class MultiCaseLambda(val kind: Int, val target: Any) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Clears the error first, then updates state with compare-and-set so that a concurrent
            // writer's change is not overwritten.
            0 -> {
                val target = target as SignUpViewModel
                val step = p1 as SignUpState
                target.errorState.value = null
                val stateFlow = target.state
                // Retries with a fresh read whenever compareAndSet fails because state changed
                // after it was read, and returns after the first successful swap.
                while (true) {
                    val old = stateFlow.value
                    val old2 = old as SignUpViewState
                    val newButtonsState: ButtonsState =
                        when (step) {
                            // Login and SetPassword keep the current buttons; only RequestAccess
                            // recomputes them from the email, password and phone field values and
                            // the input options.
                            SignUpState.Login,
                            SignUpState.SetPassword,
                            -> old2.button
                            SignUpState.RequestAccess -> target.buttonsFor(target.emailField.read.invoke() as String, target.passwordField.read.invoke() as String, target.phoneField.read.invoke() as String, old2.inputOptions)
                        }
                    if (stateFlow.compareAndSet(old, old2.copy(button = newButtonsState, state = step))) {
                        return Unit
                    }
                }
            }
            1 -> {
                val target = target as MainActivity
                val uiState = p1 as ScreenState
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
                    // Reaching here means no MandatoryNewsDialog is attached, so the dialog is
                    // created with the news under "ARG_NEWS", and the alert sound plays once for
                    // each dialog shown.
                    val fragment2 = MandatoryNewsDialog()
                    fragment2.arguments = bundleOf("ARG_NEWS" to news)
                    fragment2.show(target.supportFragmentManager, "FULLSCREEN_BACK_STACK_NAME")
                    val he = ComponentHolder.component
                    val play = he.notificationSoundManager()
                    play.playAlert(LocalNotificationSoundSettings.Type.DRIVER_NEWS)
                }
                return Unit
            }
            else -> {
                // Any kind other than 0 or 1 lands here: the holder's event is wrapped in
                // ScreenEvent.Show and emitted.
                val typedReceiver = target as EventSink
                val event = p1 as ScreenEventHolder
                typedReceiver.emit(ScreenEvent.Show(event.event))
                return Unit
            }
        }
    }
}
