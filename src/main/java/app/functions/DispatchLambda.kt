package app.functions

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.cylatra.ui.CylatraMainActivity
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.showToast

class DispatchLambda(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        // target and arg must match kind, or the cast throws ClassCastException. Any kind other
        // than 0 or 1 takes the last branch.
        when (kind) {
            0 -> {
                val vm = target as FormViewModel
                val msg = arg as FormContract.Event

                // Current field values by key
                val currentValues = vm.fieldEntries.valueProvider()
                    .toMap()
                    .mapValues { it.value.text }

                // Values carried by the event take precedence
                val mergedValues = msg.fieldValues ?: currentValues

                // Submit sets showAllErrors before errors are built, so its errors cover every
                // field. Nothing here clears the flag again.
                when (msg) {
                    is FormContract.Event.Change -> {}
                    is FormContract.Event.Submit -> vm.showAllErrors = true
                }

                val newFormErrors = vm.buildFormErrors(mergedValues, vm.showAllErrors)
                // State and listener are touched only when values or errors differ from the
                // current state, so a repeated identical event emits nothing.
                if (mergedValues != currentValues || newFormErrors != vm.uiState.valueProvider().formErrors) {
                    // The listener is skipped when the merged map has no TRACKED_FIELD entry.
                    mergedValues[FormModel.TRACKED_FIELD]?.let(vm.trackedFieldListener::onTrackedFieldValue)
                    vm.mutableUiState.value = FormUiState(
                        record = vm.record,
                        fieldValues = mergedValues,
                        formErrors = vm.buildFormErrors(mergedValues, vm.showAllErrors),
                        optionLoader = vm.optionLoader,
                        resourceLookup = vm.resourceLookup,
                        resourceResolver = vm.resourceResolver,
                        isSubmitting = vm.submission.isSubmitting,
                        bot = vm.bot,
                    )
                }
            }
            1 -> {
                val activity = target as CylatraMainActivity
                val state = arg as ScreenState

                // Only Success and Error show a toast. Other states are ignored.
                when (state) {
                    is ScreenState.Success<*> -> {
                        showToast(
                            activity,
                            activity.getString(R.string.mileageDialog_updatedToast),
                            null,
                        )
                    }
                    is ScreenState.Error -> {
                        showToast(
                            activity,
                            activity.getString(R.string.add_mileage_dialog_error_toast),
                            null,
                        )
                    }
                    else -> {}
                }
            }
            else -> {
                val self = target as com.stripe.android.paymentelement.embedded.manage.b_2
                val value = arg as rr.f_2
                self.e.c(value)
            }
        }
    }
}
