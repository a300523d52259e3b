/*
 * Extension helpers for a FragmentActivity's main screen that pop the fragment back stack, show or
 * hide the progress overlay found by its view id, and raise toasts. The activity toast does not
 * draw anything itself: it logs the text through LogMasker with the given args, then sends a
 * ToastMessageNotification to the coordinator on the activity's lifecycle scope. The suspending
 * variant shows a system Toast directly and cancels it once the given delay has passed.
 */
package app.common

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import android.content.Context
import android.widget.Toast
import app.core.CoordinatorHolder.coordinator
import com.telsaria.taxi.mobile.driver.db.data.events.ToastMessageNotification
import com.telsaria.taxi.mobile.driver.ui.views.ProgressLayout
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.LogMasker

fun FragmentActivity.popBackStack(name: String?) {
    // With flag 0, the stack pops down to the named entry and keeps that entry; a null name pops
    // only the top entry.
    supportFragmentManager.popBackStack(name, 0)
}

fun FragmentActivity.hideProgress() {
    findViewById<ProgressLayout>(R.id.mainActivity_progress).hideWithAnimation(null)
}

fun FragmentActivity.showProgress(
    text: String? = null,
    cancelable: Boolean = true,
    isDialog: Boolean = true
) {
    findViewById<ProgressLayout>(R.id.mainActivity_progress).show(
        if (isDialog) R.color.dialog_container_bg else R.color.progress_container_opacity_bg,
        text,
        cancelable
    )
}

fun FragmentActivity.showToast(text: String, args: Array<String>?) {
    LogMasker.logMasked("Show toast = " + text, args)
    lifecycleScope.launch {
        (coordinator()).sendNotification(ToastMessageNotification(message = text))
    }
}

/**
 * Shows text as a system toast and takes it down after delayBeforeDismiss milliseconds.
 */
suspend fun showToast(context: Context, text: String, delayBeforeDismiss: Long) {
    val toast = Toast.makeText(context, text, Toast.LENGTH_LONG)
    toast.show()
    delay(delayBeforeDismiss)
    toast.cancel()
}
