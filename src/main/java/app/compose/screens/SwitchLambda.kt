/*
 * Dispatches on baseId among three actions: 0 sets a content description from the captured string,
 * 1 confirms the day count of a DaysRangeDialog, and any other id asks a TakePhotoFragment's
 * controller to take a photo. Outside branch 0, the value argument is only cast, which checks its
 * type.
 */
package app.compose.screens

import android.content.DialogInterface
import android.view.View
import androidx.compose.ui.semantics.contentDescription
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.dialog3.BaseDialogFragment
import logging.LogMasker
import app.screen.DaysRangeDialog
import signature.TakePhotoFragment

/** Function1 that dispatches on [baseId] between several lambdas sharing one captured [receiver]. */
class SwitchLambda(
    val receiver: Any?,
    val baseId: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any = when (baseId) {
        0 -> {
            val captured = receiver as String
            (value as androidx.compose.ui.semantics.SemanticsPropertyReceiver).contentDescription = captured
            Unit
        }
        1 -> {
            val captured = receiver as DaysRangeDialog
            value as BaseDialogFragment
            LogMasker.logInfo("Period selected: ${captured.binding.numberPicker.value} day(s)")
            captured.dismissDialog()
            val arguments = captured.arguments
            // A result is sent only when the dialog was given REQUEST_KEY. The bundle pairs
            // REQUEST_RESULT with BUTTON_POSITIVE and ARG_DAY_VALUE with the picker value, which
            // is read after dismissDialog.
            if (arguments != null && arguments.containsKey("REQUEST_KEY")) {
                val fragmentKey = arguments.getString("REQUEST_KEY")!!
                val result = Pair("REQUEST_RESULT", DialogInterface.BUTTON_POSITIVE)
                captured.setFragmentResult(
                    fragmentKey,
                    bundleOf(
                        result,
                        Pair("ARG_DAY_VALUE", captured.binding.numberPicker.value),
                    ),
                )
            }
            Unit
        }
        else -> {
            val captured = receiver as TakePhotoFragment
            value as View
            captured.takePhotoController.takePhoto()
            Unit
        }
    }
}
