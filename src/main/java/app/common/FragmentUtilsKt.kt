/*
 * Extension helpers that let a fragment reach its host activity's progress overlay, toasts,
 * colors, voice input, insets, vibration and back stack, most of them doing nothing when the
 * fragment is detached. The coroutine helpers run a pair of suspend callbacks in the view
 * lifecycle scope. The filter helpers pass an AppEventsViewModel's apply and remove calls as that
 * pair.
 */
@file:JvmName("FragmentUtilsKt")

package app.common

import android.Manifest
import android.content.Intent
import android.os.VibrationEffect
import android.speech.RecognizerIntent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.events.vm.AppEventsViewModel
import app.ui.list.BaseLayoutFragment
import app.ui.list.BaseRecyclerFragment
import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.ui.views.ProgressLayout
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.launch
import logging.LogMasker
import providers.ComponentHolder

fun Fragment.runWithProgress(block: (() -> Unit)?) {
    // The safe call on activity means a detached fragment neither hides the overlay nor passes
    // block on.
    activity?.let {
        it.findViewById<ProgressLayout>(R.id.mainActivity_progress).hideWithAnimation(block)
    }
}

fun FragmentManager.addFragmentIfMissing(@IdRes containerViewId: Int, fragment: Fragment) {
    // Adds only when the container is empty, so repeated calls do not stack a second fragment;
    // commit runs asynchronously.
    if (findFragmentById(containerViewId) == null) {
        beginTransaction().apply {
            add(containerViewId, fragment)
        }.commit()
    }
}

fun FragmentManager.replaceFragment(fragment: Fragment) {
    // Commits a transaction that only removes the given fragment; nothing is added in its place.
    beginTransaction().apply {
        remove(fragment)
    }.commit()
}

fun Fragment.showDebugToast(@StringRes msgRes: Int, @StringRes delayBeforeDismissRes: Int) {
    // Both strings are read before the coroutine starts. The delay resource must hold a whole
    // number such as "3000", because toLong throws NumberFormatException otherwise.
    val text = getString(msgRes)
    val dismissDelay = getString(delayBeforeDismissRes)
    activity?.let { context ->
        LogMasker.logMasked("Show toast = $dismissDelay")
        context.lifecycleScope.launch {
            showToast(
                context = ComponentHolder.getComponent(),
                text = text,
                delayBeforeDismiss = dismissDelay.toLong()
            )
        }
    }
}

fun Fragment.showMessageRes(@StringRes messageRes: Int) {
    showMessage(getString(messageRes))
}

fun showMessageRes(@StringRes messageRes: Int, fragment: Fragment) = fragment.showMessageRes(messageRes)

/**
 * The navigation controller of the host this fragment sits in.
 */
fun Fragment.navController(): NavController = findNavController()

fun Fragment.showMessage(text: String) {
    activity?.let {
        it.showToast(text, null)
    }
}

fun Fragment.navigateTo(text: String? = null, cancelable: Boolean = true, modal: Boolean = true) {
    activity?.let {
        it.showProgress(text, cancelable, modal)
    }
}

fun Fragment.getFragmentColor(@ColorRes res: Int): Int {
    return this.requireContext().getColor(res)
}

fun Fragment.getMainActivity(): MainActivity {
    // Throws ClassCastException if the host is any other activity.
    return this.requireActivity() as MainActivity
}

fun Fragment.startVoiceRecognition(startForResult: ActivityResultLauncher<Intent>) {
    // Returns silently, with no message, when RECORD_AUDIO is not granted.
    if (!PermissionUtils.isPermissionGranted(requireContext(), Manifest.permission.RECORD_AUDIO)) {
        return
    }
    val pm = requireContext().packageManager
    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
    // An empty list means no speech recognizer is installed, so the unavailable message is shown
    // instead.
    val activities = pm.queryIntentActivities(intent, 0)
    if (!activities.isEmpty()) {
        intent.run {
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH
            )
            putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
        }
        startForResult.launch(intent, null)
    } else {
        showMessageRes(R.string.searchAddressFragment_speechToText_unavailable)
    }
}

fun BaseLayoutFragment.addGlobalLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener) {
    // Attaches to the activity's content view; a null anywhere in the chain makes this a silent
    // no-op.
    this.activity?.window?.decorView?.findViewById<View>(android.R.id.content)?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
}

fun BaseLayoutFragment.removeGlobalLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener) {
    // Must receive the same listener instance that was added, or nothing is removed.
    this.activity?.window?.decorView?.findViewById<View>(android.R.id.content)?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
}

fun Fragment.vibrate() {
    val vibrator = ComponentHolder.getComponent().vibrator
    val vibrationEffect = VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE)
    vibrator.vibrate(vibrationEffect)
}

fun Fragment.getBottomInsets(): Int {
    // Null insets, for example before the decor view is attached, yield 0.
    val rootWindowInsets = requireActivity().window.decorView.rootWindowInsets ?: return 0
    return if (BuildVersionUtils.isApi30OrAbove()) {
        // On API 30 and up only the keyboard's bottom inset counts, and it is 0 while the keyboard
        // is hidden.
        rootWindowInsets.getInsets(WindowInsets.Type.ime()).bottom
    } else {
        // Older versions use the system window inset, which also covers the navigation bar.
        rootWindowInsets.systemWindowInsetBottom
    }
}

fun Fragment.popFullscreenBackStack() {
    // Inclusive: the fullscreen entries themselves are popped, so the screen that calls this closes.
    activity?.let {
        // Runs asynchronously; if no entry with this name is on the back stack, nothing is popped.
        it.supportFragmentManager.popBackStack("FULLSCREEN_BACK_STACK_NAME", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}

fun BaseLayoutFragment.launchInLifecycleScope(
    runCollect: suspend () -> Unit,
    cancel: suspend () -> Unit
) {
    // viewLifecycleOwner throws before onCreateView and after onDestroyView, and this scope is
    // cancelled when the view is destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
        repeatOnStarted(runCollect, cancel)
    }
}

fun BaseLayoutFragment.launchWithCallbacks(viewModel: AppEventsViewModel) {
    launchInLifecycleScope(
        { viewModel.applyChangesFilterOn() },
        { viewModel.applyChangesFilterOff() }
    )
}

fun BaseRecyclerFragment.launchWithFilter(
    viewModel: AppEventsViewModel,
    key: AppNotification.FilterKey
) {
    // The same key goes to both callbacks, so the remove call undoes exactly what the apply call
    // added.
    launchInLifecycleScope(
        { viewModel.applyFilterKey(key) },
        { viewModel.removeFilterKey(key) }
    )
}
