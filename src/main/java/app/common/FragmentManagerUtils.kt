package app.common

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.telsaria.taxi.mobile.driver.ui.views.ProgressLayout
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * Removes [fragment] at once; after the state was saved the removal is not restored with it.
 */
fun FragmentManager.removeFragment(fragment: Fragment) {
    beginTransaction().remove(fragment).commitAllowingStateLoss()
}

/**
 * Puts [fragment] into [containerViewId] in place of what it held.
 */
fun FragmentManager.showFragment(@IdRes containerViewId: Int, fragment: Fragment) {
    beginTransaction().replace(containerViewId, fragment).commitAllowingStateLoss()
}

/**
 * The progress cover with its defaults: no text, cancelable, dialog background.
 */
fun FragmentActivity.showDefaultProgress() = showProgress()

/**
 * The host activity's progress cover, shown from a fragment; nothing happens while detached.
 */
fun Fragment.showProgress() {
    activity?.showProgress()
}

/**
 * Hides the host activity's progress cover; [onHidden] runs once the fade-out has ended.
 */
fun Fragment.hideProgress(onHidden: (() -> Unit)? = null) {
    activity?.findViewById<ProgressLayout>(R.id.mainActivity_progress)?.hideWithAnimation(onHidden)
}
