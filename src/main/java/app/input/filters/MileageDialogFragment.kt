/*
 * Asks the driver for a mileage figure inside a message dialog. onScrollableContentInflated binds
 * the inflated content layout to binding. onViewCreated then hides the negative button, shows the
 * account's distance unit, limits the input with RangeInputFilter and seeds it with 0. The
 * positive button hands the dialog to ViewEffectHandler, and the dialog dismisses itself once the
 * activity-scoped MileageActionViewModel reports success.
 */
package app.input.filters

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.dialog3.BaseDialogFragment as BottomAction
import app.dialog3.MessageDialog
import app.binding.FragmentViewBinder as ViewBindingFactory
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogMileageBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.jvm.internal.Ref
import app.core.AppPrefs
import app.common.FragmentDestroyObserver
import utils.setupInput
import app.statusflow.MileageActionViewModel
import app.lambda.ViewEffectHandler
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import views.ViewAnimations
import views.setAnimated

class MileageDialogFragment : MessageDialog() {

    /**
     * Must be set by onScrollableContentInflated before onViewCreated or mileage touch it, or the
     * lateinit access throws.
     */
    internal lateinit var binding: LayoutDialogMileageBinding
    /**
     * Null when the text is empty or not a whole number that fits in an Int, e.g. "12a" gives null
     * while "12" gives 12.
     */
    val mileage get() = binding.mileageEditText.text.toString().toIntOrNull()

    /**
     * Scoped to the hosting activity, so every fragment of that activity that asks for it shares
     * this state.
     */
    internal val viewModel by activityViewModels<MileageActionViewModel>()

    override fun getNegativeAction(): (BottomAction) -> Unit = {

    }

    override fun getPositiveAction(): (BottomAction) -> Unit = { ViewEffectHandler(this, 1).invoke(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseBinding.contentContainer.setAnimated(ViewAnimations.Mode.Animated)
        bottomBinding.buttons.setNegativeButtonVisible(false)

        binding.distanceUnitTextView.text = AppPrefs.AccountSettings.distanceUnit.toString()
        binding.mileageEditText.setupInput(
            rows = 6,
            onTextChanged = {

            }
        )
        binding.mileageEditText.filters = arrayOf<InputFilter>(RangeInputFilter())
        // Seeding "0" makes mileage read 0 instead of null until the driver types.
        binding.mileageEditText.setText("0")
        // The mileage sent, the dialog closes; any other state leaves it open.
        viewModel.state.observe(viewLifecycleOwner) {
            if (it is ScreenState.Success<*>) dismissDialog()
        }
    }

    override fun getTitleText(): String = getString(R.string.mileageDialog_title)

    override fun getScrollableContentLayoutId(): Int = R.layout.layout__dialog_mileage

    override fun onScrollableContentInflated(view: View) {
        val bindingRef = Ref.ObjectRef<ViewBinding>()
        viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(bindingRef, this))
        // If the ref is still empty, binds the inflated view and stores the result in the same ref
        // given to FragmentDestroyObserver.
        val viewBinding = bindingRef.element
            ?: ViewBindingFactory(LayoutDialogMileageBinding::class.java).bind(this, view).also { bindingRef.element = it }
        // This cast holds because the factory was built for LayoutDialogMileageBinding.
        binding = viewBinding as LayoutDialogMileageBinding
    }
}
