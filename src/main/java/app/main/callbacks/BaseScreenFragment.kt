/*
 * Base for settings-style screens. It inflates a subclass's layout under a theme chosen from the
 * parent fragment, and it replaces transition animations with an empty one in some cases. It also
 * pushes further screens into the parent's child fragment container.
 */
package app.main.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.ui.menu.MenuContainerFragment
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

abstract class BaseScreenFragment : BaseLayoutFragment() {

    override fun getLayoutResId(): Int = 0

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        // When there is no animation id, or the menu container has flagged a back press, the empty
        // animation is used instead of the requested one.
        return if (nextAnim == 0 ||
            MenuContainerFragment.menuBackPressed
        ) {
            AnimationUtils.loadAnimation(requireContext(), R.anim.anim_none)!!
        } else {
            AnimationUtils.loadAnimation(requireContext(), nextAnim)!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Cloning the inflater with a ContextThemeWrapper applies the theme to this screen's views
        // only, not to the host activity.
        return inflater.cloneInContext(
            ContextThemeWrapper(
                requireContext(),
                getComponent(parentFragment)
            )
        ).inflate(getLayoutResId(), container, false)
    }

    open fun openScreen(screen: BaseScreenFragment) {
        // Without a parent fragment nothing happens; allowing state loss lets the commit run even
        // after state was saved.
        parentFragment?.childFragmentManager?.let { manager ->
            manager.beginTransaction()
                .setCustomAnimations(
                    R.anim.anim_slide_enter_rtl,
                    R.anim.anim_slide_exit_rtl,
                    R.anim.anim_slide_enter_ltr,
                    R.anim.anim_slide_exit_ltr
                )
                .addToBackStack(screen.javaClass.canonicalName)
                .replace(R.id.fragment_container, screen)
                .commitAllowingStateLoss()
        }
    }

    companion object {
        private fun getComponent(fragment: Fragment?): Int {
            // A missing parent or a MenuContainerFragment parent selects the main settings theme;
            // any other parent selects the login one.
            return if (fragment == null || fragment is MenuContainerFragment) {
                R.style.MainSettingsTheme
            } else {
                R.style.LoginSettingsTheme
            }
        }
    }
}
