/*
 * Runs one of two callbacks chosen by kind. Kind 0 logs a confirm click and dismisses a
 * MessageButtonDialog owner. Any other kind reacts to an auth state on a MainActivity owner. If
 * owner does not match kind, the cast throws ClassCastException.
 */
package app.dialog3

import app.common.hideProgress
import app.common.showProgress
import app.core.AuthStateFlows.AuthState
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.LogMasker

class ActionHandler(
    private val owner: Any,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                val owner = owner as MessageButtonDialog
                LogMasker.log("Confirm button click", null)
                owner.dismissDialog()
            }
            else -> {
                val owner = owner as MainActivity
                // Null and every state other than these two fall through to hideProgress. So a
                // progress shown for REFRESH_TOKEN is cleared by the next state that arrives. A p1
                // that is neither an AuthState nor null throws on the cast.
                when (p1 as AuthState?) {
                    AuthState.REFRESH_TOKEN -> owner.showProgress(owner.getString(R.string.mainActivity_progress_refreshingToken))
                    AuthState.UNAUTHORIZED -> owner.mainViewModel.logout(false)
                    else -> owner.hideProgress()
                }
            }
        }
    }
}
