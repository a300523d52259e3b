/*
 * Shows a dialog of bookings and closes it once the view model reports that a job was selected.
 * Two observers watch the same view-model state: one only dismisses, the other drives the list.
 * Items start empty, and the adapter receives them copied into an ArrayList of ListItem.
 */
package com.telsaria.taxi.mobile.driver.ui.job.multiple

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.ui.list2.ListItem
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.dialog3.BaseListDialog
import app.settings.SettingsActionHandler
import quavirix.adapter.BookingItem
import quavirix.adapter.BookingSwitchAdapter
import quavirix.QuaviRixViewModel

class QuaviRixDialog : BaseListDialog<BookingItem, RecyclerView.ViewHolder>() {

    internal val viewModel: QuaviRixViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so this observer stops when the dialog's view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state is State.OnJobSelected) dismiss()
        }
        // The list's own observer: Success fills it, Loading hides it, Error is shown, Empty closes.
        viewModel.state.observe(viewLifecycleOwner, SettingsActionHandler(this, 1)::invoke)
    }

    /**
     * No rows at first, so the list stays empty until state arrives.
     */
    override fun getItems(): List<BookingItem> = emptyList()

    override fun getTitleText(): String = getString(R.string.quaviRixDialog_title)

    override fun createAdapter(items: List<BookingItem>): RecyclerView.Adapter<RecyclerView.ViewHolder> =
        BookingSwitchAdapter(ArrayList<ListItem>(items))

    /**
     * OnJobSelected is this dialog's only own state; setCurrentJob posts it.
     */
    sealed class State : ScreenState() {
        object OnJobSelected : State()
    }
}
