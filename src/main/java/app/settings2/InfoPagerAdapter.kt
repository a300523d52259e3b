package app.settings2

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.settings.PersonalInfoDocsFragment
import app.settings.PersonalInfoGeneralFragment
import com.telsaria.taxi.mobile.driver.db.data.Driver
import com.telsaria.taxi.mobile.driver.db.data.Vehicle

/**
 * Pages of the info screen: for a driver the general page and the licences page, for a vehicle
 * its licences page.
 */
class InfoPagerAdapter(
    fragment: Fragment,
    private val driver: Driver? = null,
    private val vehicle: Vehicle? = null,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = if (driver != null) 2 else 1

    override fun createFragment(position: Int): Fragment =
        if (driver != null && position == 0) {
            PersonalInfoGeneralFragment()
        } else {
            PersonalInfoDocsFragment().apply {
                arguments = bundleOf("ARG_LICENSES" to ArrayList(driver?.profile?.licenses ?: vehicle?.licenses.orEmpty()))
            }
        }
}
