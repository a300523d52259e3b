/*
 * Small callables for the job details screen: a click listener that opens the waiting-time editor
 * for the current booking, and producers that look up a view model store, its creation extras or
 * the parent fragment only when invoked.
 */
package jobdetails.alerts

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.ModuleHolder
import app.core.showDialog
import app.ui.list.DebouncedClickListener
import app.dialogs.EditWaitingTimeDialog

class EditWaitingTimeClickListener(
    private val fragment: JobDetailsFragment
) : DebouncedClickListener() {
    override fun onDebouncedClick(view: View) {
        val bookingId = fragment.alertsViewModel.bookingId
        // With no booking id the click does nothing; otherwise the id is passed to the dialog
        // under ARG_BOOKING_ID.
        if (bookingId != null) {
            ModuleHolder.getModule()
            val dialog = EditWaitingTimeDialog()
            val bundle = Bundle()
            bundle.putSerializable("ARG_BOOKING_ID", bookingId)
            dialog.arguments = bundle
            fragment.showDialog(dialog)
        }
    }
}

class ViewModelStoreProvider(
    private val storeOwner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The owner is resolved only here, on first use, not when the provider is built.
        return storeOwner.value.viewModelStore
    }
}

class ViewModelCreationExtrasProvider(
    private val storeOwner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val owner = this.storeOwner.value
        // Owners without a default factory yield empty extras instead of failing.
        if (owner is HasDefaultViewModelProviderFactory) {
            return owner.defaultViewModelCreationExtras
        }
        return CreationExtras.Empty
    }
}

class JobDetailsParentFragmentProvider(
    private val fragment: JobDetailsFragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        // requireParentFragment throws IllegalStateException when this fragment has no parent
        // fragment.
        return fragment.requireParentFragment()
    }
}
