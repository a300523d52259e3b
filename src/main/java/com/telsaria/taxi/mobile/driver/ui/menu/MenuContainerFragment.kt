/*
 * Hosts the main menu in a child container and handles back presses. A back press on the menu
 * itself closes the whole menu through the parent's back stack. A back press on a screen opened
 * from the menu pops that screen and returns to the menu.
 */
package com.telsaria.taxi.mobile.driver.ui.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.ui.list.ResumeListener as BackPressedListener
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.di.ModuleHolder

class MenuContainerFragment : BaseLayoutFragment(), BackPressedListener {

    override fun getLayoutResId() = R.layout.fragment__main_menu_container

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)?.also {
            it.clipToOutline = true
            // Adds the menu only when the container is empty, so a child fragment restored after
            // recreation is not covered by a second copy.
            if (childFragmentManager.findFragmentById(R.id.fragment_container) == null) {
                childFragmentManager.beginTransaction()
                    .add(
                        R.id.fragment_container,
                        ModuleHolder.getModule().createMenuFragment()
                    )
                    .commitAllowingStateLoss()
            }
        }
    }

    override fun onBackPressed() {
        val tf = childFragmentManager.findFragmentById(R.id.fragment_container)
        if (tf is MenuFragment) {
            // Set before popping so that it is already true when the menu is torn down.
            menuBackPressed = true
            parentFragment?.childFragmentManager?.popBackStack(
                "MENU_BACK_STACK",
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        } else {
            // The name is the same canonical class name that MenuFragment.openScreen passes to
            // addToBackStack, so an inclusive pop removes that screen and shows the menu again.
            childFragmentManager.popBackStack(
                (tf as BaseLayoutFragment).javaClass.canonicalName,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
    }

    companion object {
        /**
         * Held in the companion, so it is shared by all instances; it is set to true on a back
         * press from the menu and is never reset here.
         */
        var menuBackPressed = false
    }
}
