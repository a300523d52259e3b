/*
 * Handles the result of an activity launched from the status button fragment, and makes every
 * update through the fragment's job view model. A cancel sets the SquareAppError state, success
 * finishes the booking named in the result, and code 1112 shows the returned error message.
 */
package app.main.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import app.statusflow.ChangeStatusInteractorHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.main.MainStatusButtonFragment
import com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor
import kotlinx.coroutines.launch
import java.util.UUID

class ChangeStatusResultCallback(private val activity: MainStatusButtonFragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (val resultCode = result.resultCode) {
            Activity.RESULT_CANCELED -> {
                activity.jobViewModel.changeStatusInteractor.screenState.value =
                    ChangeStatusInteractor.State.SquareAppError
            }

            Activity.RESULT_OK -> {
                // A result with no data Intent leaves bookingId null, so nothing happens; when the
                // extra is present, it must parse as a UUID.
                val bookingId = result.data?.let { UUID.fromString(it.getStringExtra("SUCCESS_MESSAGE")) }
                bookingId?.let {
                    // Runs in the view model's scope, so the finish is cancelled if that view
                    // model is cleared; it uses the holder's interactor, not the view model's.
                    activity.jobViewModel.viewModelScope.launch {
                        ChangeStatusInteractorHolder.getInteractor().finishBookingWithPrompt(it)
                    }
                }
            }

            1112 -> {
                val errorMessage = result.data?.getStringExtra("ERROR_MESSAGE")
                // A missing message leaves the screen state unchanged.
                errorMessage?.let {
                    activity.jobViewModel.changeStatusInteractor.screenState.value =
                        ScreenState.Error(message = it)
                }
            }

            else -> {
                //No case
            }
        }
    }

}
