/*
 * Hosts every dialog in the R.id.mainActivity_dialogLayout container, as back-stack entries
 * sharing one tag so they can be dismissed together. Showing a dialog usually pops earlier dialogs
 * and fades the new one in. Listed (current, next) class pairs keep the current entry and slide
 * instead. Error dialogs choose their text by a fixed precedence and then take the same path.
 */
package app.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.common.popBackStack
import app.dialog.FinishJobDialog
import app.dialog.SelectStatusDialog
import app.dialog3.MessageButtonDialog
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.LogMasker
import providers.ComponentHolder
import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf

private const val DIALOG_BACK_STACK_TAG = "DIALOG_BACK_STACK_TAG"

// Pairs of (current dialog, next dialog) that slide into each other instead of closing the current one
private val DIALOG_CLASS_PAIRS =
    setOf<Pair<KClass<*>, KClass<*>>>(
        Pair(FinishJobDialog::class,SelectStatusDialog::class),
    )

fun Fragment.closeAllDialogs() {
    LogMasker.logWarning("closeAllDialogs")
    // Does nothing when the fragment is not attached to an activity.
    activity?.popDialogBackStack()
}

fun FragmentActivity.popDialogBackStack() {
    LogMasker.logWarning("closeAllDialogs")
    popBackStack(DIALOG_BACK_STACK_TAG)
}

fun Fragment.showDialog(dialog: BaseLayoutFragment) {
    requireActivity().showDialogInManager(dialog)
}

fun FragmentActivity.showDialogInManager(
    dialog: BaseLayoutFragment,
    soundType: LocalNotificationSoundSettings.Type? = null,
) {
    val curDialog = supportFragmentManager.findFragmentById(R.id.mainActivity_dialogLayout)
    // animate is false only when the shown dialog and the requested one match a pair by subclass.
    // For example, FinishJobDialog showing and SelectStatusDialog requested gives false.
    val animate = !DIALOG_CLASS_PAIRS.any { pair ->
        curDialog != null && curDialog::class.isSubclassOf(pair.first) && dialog::class.isSubclassOf(pair.second)
    }

    if (animate) {
        // Earlier dialogs are popped first so the new one replaces them rather than stacking on
        // top.
        popDialogBackStack()
    }

    val transaction = supportFragmentManager.beginTransaction()
    if (!animate) {
        // Enter and exit slide one way, and the pop animations slide back the other way when this
        // entry is popped.
        transaction.setCustomAnimations(
            R.anim.anim_slide_enter_rtl,
            R.anim.anim_slide_exit_rtl,
            R.anim.anim_slide_enter_ltr,
            R.anim.anim_slide_exit_ltr
        )
    } else {
        // Zero pop animations mean this dialog leaves without animation when popped.
        transaction.setCustomAnimations(R.anim.anim_fade_in, R.anim.anim_fade_out, 0, 0)
    }

    transaction
        .replace(R.id.mainActivity_dialogLayout, dialog)
        .addToBackStack(DIALOG_BACK_STACK_TAG)
        .commitAllowingStateLoss()

    soundType?.let {
        ComponentHolder.getComponent().notificationSoundManager().playAlert(it)
    }
}


fun Fragment.showErrorDialog(screenState: ScreenState.Error, defaultReason: Int) {
    requireActivity().showErrorDialogInManager(screenState, defaultReason)
}

fun FragmentActivity.showErrorDialogInManager(screenState: ScreenState.Error, defaultReason: Int) {
    var message = screenState.message
    val stringRes = screenState.stringRes

    // Precedence is network error text, then the string resource, then the message, with
    // defaultReason used when the message is null or empty.
    message = if (screenState.isNetworkError) {
        this.getString(R.string.networkError)
    } else if (stringRes != null) {
        this.getString(stringRes)
    } else if (message == null || message.isEmpty()) {
        this.getString(defaultReason)
    } else message

    val dialog = MessageButtonDialog.Factory.newInstance(message = message)

    showDialogInManager(dialog)
}
