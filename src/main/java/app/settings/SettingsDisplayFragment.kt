/*
 * Shows the display settings menu. The fragment binds its layout and routes the toolbar back
 * button through SettingsDisplayActionHandler kind 0. Each of the four rows opens its own
 * sub-screen through openScreen.
 */
package app.settings

import android.os.Bundle
import android.view.View
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.main.callbacks.BaseScreenFragment
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.databinding.FragmentSettingsDisplayBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

open class SettingsDisplayFragment : BaseScreenFragment() {
    /**
     * The binding is built from FragmentViewBinder's bind on the fragment view, so it is read only
     * from onViewCreated onward, once a view exists.
     */
    val binding: FragmentSettingsDisplayBinding by LifecycleViewBindingDelegate(FragmentViewBinder(FragmentSettingsDisplayBinding::class.java)::bind)

    final override fun getLayoutResId(): Int = R.layout.fragment__settings_display

    final override fun onViewCreated(view: View, bundle: Bundle?) {
        binding.toolbarView.setBackButtonClickListener { SettingsDisplayActionHandler(this, 0)(it) }
        // Every row uses DebouncedClickListener and creates a fresh fragment instance on each
        // accepted click, which is handed to BaseScreenFragment's openScreen.
        binding.startMenuLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                openScreen(SettingsDisplayStartMenuFragment())
            }
        })
        binding.fontsLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                openScreen(DisplayFontSettingsFragment())
            }
        })
        binding.buttonsLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                openScreen(DisplayButtonsFragment())
            }
        })
        binding.miscellaneousLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                openScreen(DisplayMiscSettingsFragment())
            }
        })
    }

    companion object
}
