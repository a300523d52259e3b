/*
 * Message dialog for following a job, with its title, message and button text from string
 * resources. Confirming logs the click, calls followJob on the main activity, then dismisses.
 */
package app.finishjob

import android.os.Bundle
import android.view.View
import app.common.getMainActivity
import app.dialog3.BaseDialogFragment
import app.dialog3.MessageButtonDialog
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.LogMasker

open class FollowJobDialogFragment : MessageButtonDialog() {

    /**
     * These overrides are final, so subclasses of this open class keep the same texts and confirm
     * behaviour.
     */
    final override fun getConfirmAction(): (BaseDialogFragment) -> Unit = { _ ->
        LogMasker.log("Confirm button click", null)
        getMainActivity().followJob()
        dismissDialog()
    }

    final override fun getPositiveText() = getString(R.string.follow_job_dialog_button_text)

    final override fun getMessage() = getString(R.string.follow_job_dialog_message)

    final override fun getTitleText() = getString(R.string.follow_job_dialog_title)

    final override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // This runs after super, so binding is already set up; the float overload of setTextSize
        // uses sp units.
        binding.textView.setTextSize(26f)
    }
}
