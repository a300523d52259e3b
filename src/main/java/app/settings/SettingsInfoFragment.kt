/*
 * Shows either driver or vehicle information in a tabbed pager, depending on the serialized entity
 * passed under ARG_ENTITY. onViewCreated sets the toolbar's title and icon and builds an
 * InfoPagerAdapter for that entity. It then links the tab layout and the pager in both directions.
 * Reselecting a tab moves the pager, and settling on a page programmatically clicks the tab at the
 * same position. The back button uses SettingsInfoActionHandler case 0, which presses back through
 * the activity's dispatcher.
 */
package app.settings

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.main.callbacks.BaseScreenFragment
import app.settings2.InfoPagerAdapter
import com.telsaria.taxi.mobile.driver.databinding.FragmentSettingsInfoBinding
import com.telsaria.taxi.mobile.driver.db.data.Driver
import com.telsaria.taxi.mobile.driver.db.data.Vehicle
import com.telsaria.taxi.mobile.driver.ui.views.CustomTabLayout
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.LogMasker

class SettingsInfoFragment : BaseScreenFragment() {
    //region Bindings
    private val bindingDelegate = LifecycleViewBindingDelegate(
        SettingsInfoBindingFunction(FragmentViewBinder(FragmentSettingsInfoBinding::class.java)
        )
    )
    private val binding: FragmentSettingsInfoBinding by bindingDelegate
    //endregion

    //region Fragment's methods
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Case 0 of the handler casts its target to SettingsInfoFragment, so this must pass the
        // fragment itself.
        binding.toolbarView.setBackButtonClickListener(SettingsInfoActionHandler(this, 0))

        // requireArguments() throws when no arguments were set. An entity that is neither a Driver
        // nor a Vehicle leaves the toolbar unchanged and the pager without an adapter.
        val arg = requireArguments().getSerializable(ARG_ENTITY)
        if (arg is Driver) {
            with(binding.toolbarView) {
                titleTextView.text =
                    context.getString(R.string.settingsFragment_personalInfo)
                iconImageView.setImageResource(R.drawable.ic_settings_personal_info)
            }
            binding.viewPager.adapter = InfoPagerAdapter(
                this,
                driver = arg
            )
        } else if (arg is Vehicle) {
            with(binding.toolbarView) {
                titleTextView.text =
                    context.getString(R.string.settingsFragment_vehicleInfo)
                iconImageView.setImageResource(R.drawable.ic_settings_vehicle_info)
            }
            binding.viewPager.adapter = InfoPagerAdapter(
                this,
                vehicle = arg
            )
        }

        binding.tabLayout.tabSelectedListener = object :
            CustomTabLayout.OnTabSelectedListener() {
            // Only reselection is overridden, and it moves the pager to the tapped tab's position.
            override fun onTabReselected(position: Int) {
                binding.viewPager.currentItem = position
            }

        }

        binding.viewPager.apply {
            // Keeps up to two pages on each side of the current one alive, so nearby pages are not
            // rebuilt while swiping.
            offscreenPageLimit = 2
            // Register the callback
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    LogMasker.logWarning("onPageSelected $position")
                    // Maps the page index to the tab child at that index, so the tab children must
                    // follow the same order as the pager pages.
                    binding.tabLayout.getChildAt(position).performClick() // performs click on the tab
                }
            })
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment__settings_info

    companion object {
        /**
         * Argument key for the Driver or Vehicle shown by this screen.
         */
        private const val ARG_ENTITY = "ARG_ENTITY"
    }
    //endregion
}
