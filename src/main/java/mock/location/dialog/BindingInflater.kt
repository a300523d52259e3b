/*
 * Gives a factory that inflates the alert dialog's view binding from the fragment's layout
 * inflater on each call.
 */
package mock.location.dialog

import com.telsaria.taxi.mobile.driver.databinding.LayoutMockLocationAlertDialogBinding
import com.telsaria.taxi.mobile.driver.ui.mock_location_issue.MockLocationDialogFragment

fun MockLocationDialogFragment.BindingInflater(): () -> LayoutMockLocationAlertDialogBinding {
	return { LayoutMockLocationAlertDialogBinding.inflate(layoutInflater) }
}
