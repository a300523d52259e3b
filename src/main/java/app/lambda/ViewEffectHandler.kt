/*
 * Handles one-argument callbacks chosen by kind. They cover updating a SwitchContinuation with a
 * launcher result, saving a mileage entry from a dialog, and routing login UI states to
 * navigation. Any kind outside 0 to 2 checks a QuanetroDataByStatus against the captured JobStatus
 * through Booking.matchesDistanceStatus. In the login branch, the type of loginResult decides
 * which LoginContainerViewModel state or event the fragment's paymentViewModel receives. Results
 * that match no branch are only rendered.
 */
package app.lambda

import android.os.Bundle
import app.common.setWindowFocus
import app.core.AppPrefs.AuthTokenStore
import app.core.showDialog
import app.input.filters.MileageDialogFragment
import app.login.TripFragment
import app.login.dialogs.DisconnectConfirmationDialog
import app.login2.LoginContainerViewModel
import app.login2.LoginViewModel
import app.login2.DeviceIdLoginViewModel
import app.statusflow.saveMileageJob
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.QuanetroDataByStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.stripe.android.financialconnections.launcher.b_2
import logging.LogMasker

// Several one-argument lambda bodies share this class; `kind` selects which one runs.
class ViewEffectHandler(val captured: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The captured launcher value is wrapped in SwitchNextContinuation.LauncherResult
                // and passed as the third copyState argument, with the second left null.
                return SwitchContinuation.copyState(
                    p1 as SwitchContinuation,
                    null,
                    SwitchNextContinuation.LauncherResult(captured as b_2),
                    8127,
                )
            }

            1 -> {
                val dialog = captured as MileageDialogFragment
                // The log and the focus call run before the null check, so a click with no mileage
                // is still logged, showing a null value.
                LogMasker.logMessage("Mileage dialog, positive button click, mileage: ${dialog.mileage}")
                dialog.binding.mileageEditText.setWindowFocus(8)
                // A null mileage skips the save entirely; the branch still returns Unit.
                if (dialog.mileage != null) {
                    val viewModel = dialog.viewModel
                    // The value is read into a local before launching, so the coroutine saves the
                    // mileage seen at click time even if the property changes afterwards.
                    val mileage = dialog.mileage!!
                    viewModel.launch {
                        viewModel.saveMileageJob(mileage)
                    }
                }
                return Unit
            }

            2 -> {
                val fragment = captured as TripFragment
                val state = p1 as LoginViewModel.UiState
                val requestCode = TripFragment.resultCode

                // Each is-branch smart-casts state.loginResult, which lets the branch bodies read
                // subtype fields such as message, vehicles and login directly.
                when (state.loginResult) {
                    is LoginViewModel.LoginEffect.ConfirmationEffect -> {
                        fragment.renderState(state)
                        val message = state.loginResult.message
                        // The confirmation message reaches the dialog through its arguments Bundle
                        // under ARG_MESSAGE.
                        fragment.showDialog(DisconnectConfirmationDialog().apply {
                            arguments = Bundle().apply {
                                putString("ARG_MESSAGE", message)
                            }
                        })
                    }

                    is LoginViewModel.LoginEffect.SuccessEffect -> {
                        // Unlike the vehicle-selection and server-error branches, success does not
                        // call setLoading(false).
                        fragment.paymentViewModel.setState(LoginContainerViewModel.LoginState.GetDriverState)
                    }

                    is DeviceIdLoginViewModel.DeviceIdLoginEffect.LoginByPassword -> {
                        // The LOGIN preference is read at this moment; getString yields null when
                        // nothing was stored, and that null is passed on unchanged.
                        fragment.paymentViewModel.setState(LoginContainerViewModel.LoginState.LoginByPassword(
                            AuthTokenStore.preferences.getString("LOGIN", null)
                        ))
                    }

                    is LoginViewModel.LoginEffect.SelectVehicleEffect -> {
                        fragment.paymentViewModel.apply {
                            // All four SelectVehicle fields come straight from the smart-cast
                            // SelectVehicleEffect, including the login and password it carries.
                            setState(LoginContainerViewModel.LoginState.SelectVehicle(
                                vehicles = state.loginResult.vehicles,
                                qrAvailable = state.loginResult.qrCodeAvailable,
                                login = state.loginResult.login,
                                password = state.loginResult.password,
                            ))
                            setLoading(false)
                        }
                    }

                    is LoginViewModel.LoginEffect.ServerErrorEffect -> {
                        // A server error is first rendered, then reported as the OpenIxnoTia
                        // event, and only then is loading switched off.
                        fragment.renderState(state)
                        fragment.paymentViewModel.apply {
                            emitEvent(LoginContainerViewModel.LoginEvent.OpenIxnoTia)
                            setLoading(false)
                        }
                    }
                    else -> fragment.renderState(state)
                }
                // Every login state ends here with Unit, including results that matched no branch
                // and were only rendered.
                return Unit
            }
            else -> return Booking.matchesDistanceStatus(
                captured as JobStatus,
                p1 as QuanetroDataByStatus,
            )
        }
    }
}
