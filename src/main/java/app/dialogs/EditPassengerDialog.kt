/*
 * Lets the driver add a passenger to a job or edit an existing one. The title is chosen by whether
 * the passenger view model holds a passenger. The layout binding is created in
 * onScrollableContentInflated and must exist before onViewCreated fills the fields from that
 * passenger, and before PassengerSaveHandler, the positive action, reads them. That handler checks
 * hasValidName and then works through the activity-scoped action view model, whose state this
 * dialog observes for as long as its view exists.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.binding.FragmentViewBinder
import app.common.FragmentDestroyObserver
import app.common.configure
import app.common.shake
import app.dialog3.BaseDialogFragment
import app.dialog3.BottomButtonsDialogFragment
import app.driver.ui.StateObserver
import app.factories.ViewModelFactoryProducer
import app.input.EditorActionHandler
import app.job.edit.PassengerTask
import app.job.edit.EditPassengerActionViewModel
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogEditPassengerBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.jvm.internal.Ref

class EditPassengerDialog : BottomButtonsDialogFragment() {
    lateinit var binding: LayoutDialogEditPassengerBinding
    /**
     * Obtained from the activity's view model store, so its state is shared with the activity
     * rather than owned by this dialog; passengerViewModel, by contrast, belongs to the dialog
     * itself.
     */
    val actionViewModel by activityViewModels<EditPassengerActionViewModel>()

    val passengerViewModel by viewModels<PassengerTask>(factoryProducer = ViewModelFactoryProducer(this, 2))

    override fun getTitleText() =
        if (passengerViewModel.passenger == null)
            getString(R.string.passengerAddDialog_title)
        else getString(R.string.passengerAddDialog_edit_title)
    override fun getScrollableContentLayoutId() = R.layout.layout__dialog_edit_passenger
    override fun onScrollableContentInflated(view: View) {
        // The cached binding is released by the observer when the view lifecycle ends
        val bindingRef = Ref.ObjectRef<ViewBinding>()
        viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(bindingRef, this))
        var viewBinding = bindingRef.element
        if (viewBinding == null) {
            viewBinding = FragmentViewBinder(LayoutDialogEditPassengerBinding::class.java).bind(this, view)
            bindingRef.element = viewBinding
        }
        binding = viewBinding as LayoutDialogEditPassengerBinding
    }

    override fun getPositiveAction(): (BaseDialogFragment) -> Unit =
        PassengerSaveHandler(this)

    /**
     * Blank input, such as only spaces, calls shake() on the name field and returns false, which
     * makes the save handler skip saving.
     */
    fun hasValidName(): Boolean {
        if (binding.nameEditText.text.isNullOrBlank()) {
            binding.nameEditText.shake()
            return false
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val passenger = passengerViewModel.passenger
        if (passenger != null) {
            // An empty or null stored name leaves the name field untouched, while the phone number
            // is always written.
            if (!passenger.name.isNullOrEmpty()) binding.nameEditText.setText(passenger.name)
            binding.phoneEditText.setText(passenger.phoneNumber)
        }
        binding.nameEditText.configure(5, onAction = EditorActionHandler(this, 2))
        binding.phoneEditText.configure(2, onBackPressed = PhoneInputHandler(this))
        actionViewModel.state.observe(viewLifecycleOwner, StateObserver(this, 1))
    }
}
