package com.telsaria.taxi.mobile.driver.ui

import androidx.fragment.app.FragmentActivity
import app.core.showDialogInManager
import app.dialog3.MessageButtonDialog

/**
 * Shows the error messages that the main activity's observers receive, in its dialog container.
 */
object ActivityDialogHelper {

    fun onErrorDialog(activity: FragmentActivity, message: String) =
        activity.showDialogInManager(MessageButtonDialog.Factory.newInstance(message = message))
}
