/*
 * Shows a page of license cards, one per License found in the fragment's serialized ARG_LICENSES
 * list. onCreateView inflates the page with a theme chosen from the grandparent fragment.
 * onViewCreated then inflates one card per license with the same theme choice and appends it to
 * the docs layout. Each card shows the type and, when present, the number and expiry date. The
 * expiry date's color marks licenses that are expired or expire within ten days.
 */
package app.settings

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.common.getColorCompat
import app.core.TimeSync
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.databinding.FragmentPersonalInfoDocsPageBinding
import com.telsaria.taxi.mobile.driver.db.data.License
import com.telsaria.taxi.mobile.driver.ui.menu.MenuContainerFragment
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class PersonalInfoDocsFragment : BaseLayoutFragment() {

    //region Bindings
    private val bindingDelegate = LifecycleViewBindingDelegate(
        PersonalInfoDocsBindingFunction(FragmentViewBinder(FragmentPersonalInfoDocsPageBinding::class.java)
        )
    )
    /**
     * Binds to the view returned by onCreateView, so it must only be read from onViewCreated
     * onward.
     */
    private val binding: FragmentPersonalInfoDocsPageBinding by bindingDelegate
    //endregion

    //region Fragment's methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireParentFragment() throws unless this fragment is nested in another fragment; the
        // theme check then looks one level higher, at that parent's parent.
        val parent = requireParentFragment().parentFragment
        // No grandparent, or a MenuContainerFragment grandparent, selects MainSettingsTheme; any
        // other grandparent selects LoginSettingsTheme.
        val theme = if (parent == null || parent is MenuContainerFragment) R.style.MainSettingsTheme else R.style.LoginSettingsTheme
        // Cloning the inflater with a ContextThemeWrapper applies the chosen theme to this layout
        // only. attachToRoot is false because the fragment framework attaches the returned view.
        val dateTypedArray = inflater.cloneInContext(ContextThemeWrapper(context, theme)).inflate(R.layout.fragment__personal_info_docs_page, container, false)

        return dateTypedArray
    }

    /**
     * requireArguments() throws when no arguments were set. A missing or non-ArrayList
     * ARG_LICENSES value adds no cards, and an empty list leaves the layout as inflated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireArguments().getSerializable(ARG_LICENSES) as? ArrayList<*>)?.also { licenses ->
            val licenseDateFormat = SimpleDateFormat(getString(R.string.common_date_format), Locale.getDefault())

            // Elements that are not License objects are skipped silently.
            licenses.forEach { license ->
                if (license is License) {
                    // Cards are inflated with a null root, so the card root's layout_* attributes
                    // are dropped and docsLayout's default layout params apply when it is added.
                    binding.docsLayout.addView(
                        LayoutInflater.from(requireContext())
                            .cloneInContext(ContextThemeWrapper(context, if (requireParentFragment().parentFragment.let { it == null || it is MenuContainerFragment }) R.style.MainSettingsTheme else R.style.LoginSettingsTheme))
                            .inflate(R.layout.layout__item_info_license, null).also { licenseCard ->
                                licenseCard.findViewById<TextView>(R.id.infoLicenseItem_typeTextView)
                                    .also { typeTextView ->
                                        typeTextView.text = license.type
                                    }
                                licenseCard.findViewById<TextView>(R.id.infoLicenseItem_numberTextView)
                                    .also { numberTextView ->
                                        val licenseNumber = license.number
                                        // A null or empty number hides the row. Otherwise the row
                                        // is shown explicitly and filled with the formatted
                                        // number.
                                        if (licenseNumber.isNullOrEmpty()) {
                                            numberTextView.visibility = View.GONE
                                        } else {
                                            numberTextView.visibility = View.VISIBLE
                                            numberTextView.text = getString(R.string.settingsFragment_licenseNumberFormat, license.number)
                                        }
                                    }
                                // With no expiration date, the valid-date view keeps whatever its
                                // layout defines.
                                license.expirationDate?.also {
                                    licenseCard.findViewById<TextView>(R.id.infoLicenseItem_validDateTextView)
                                        .also { validDateTextView ->
                                            validDateTextView.text =
                                                getString(R.string.settingsFragment_expirationDateFormat, licenseDateFormat.format(it))

                                            validDateTextView.setTextColor(
                                                validDateTextView.getColorCompat(
                                                    when {
                                                        // A date before the synced current time is already
                                                        // expired and uses the error color.
                                                        it.before(TimeSync.now()) -> R.color.primary_color_error
                                                        // DAYS.convert truncates toward zero. For example, 9
                                                        // days 23 hours left gives 9 and turns yellow, while
                                                        // exactly 10 days left gives 10 and keeps the normal
                                                        // text color.
                                                        TimeUnit.DAYS.convert(it.time - TimeSync.now().time, TimeUnit.MILLISECONDS) < 10 -> R.color.primary_color_yellow
                                                        else -> R.color.settings_primary_text_color
                                                    }
                                                )
                                            )
                                        }
                                }
                            }
                    )
                }
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment__personal_info_docs_page
    //endregion

    companion object {
        /**
         * Argument key under which the license list must be stored as a serializable ArrayList.
         */
        private const val ARG_LICENSES = "ARG_LICENSES"
    }
}
