/*
 * Builds SearchAddressViewModel from the fragment's arguments. Booking id and mode use hard casts
 * and throw when missing. The stop id uses a safe cast, so it becomes null when absent.
 */
package app.dialogs

import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.SearchAddressViewModel
import java.util.UUID

class SearchAddressViewModelProvider(private val fragment: SearchAddressFragment) : Function0<SearchAddressViewModel> {

    override fun invoke() = SearchAddressViewModel(
        bookingId = fragment.requireArguments().getSerializable("ARG_BOOKING_ID") as UUID,
        mode = fragment.requireArguments().getSerializable("ARG_EDIT_STOP_MODE") as SearchAddressFragment.Mode,
        stopId = fragment.requireArguments().getSerializable("ARG_STOP_ID") as? UUID
    )

}
