/*
 * Menu dialog that lists the payment types from its arguments, each item carrying a
 * PaymentTypeSelectAction for its type. The title depends on the kind of the current payment type
 * held by the fragment-scoped PaymentTypeTask. The state of the activity-scoped
 * ChangePaymentTypeViewModel is observed for the lifetime of the view.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.job.edit.ChangePaymentTypeViewModel
import app.job.edit.PaymentTypeTask
import com.telsaria.taxi.mobile.driver.db.data.PaymentType
import com.telsaria.taxi.mobile.driver.db.data.enums.PaymentTypeKind
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.dialog3.MenuDialog
import app.factories.ViewModelFactoryProducer
import app.repository.context.InstructionProcessingLambda
import app.ui.list2.DialogMenuItem
import java.util.ArrayList

class PaymentTypeDialog : MenuDialog(){
    val paymentTypesViewModel: ChangePaymentTypeViewModel by activityViewModels()
    val paymentViewModel: PaymentTypeTask by viewModels(factoryProducer = ViewModelFactoryProducer(this, 1))

    override fun getTitleText(): String? =
    when ( paymentViewModel.paymentType.kind){
        PaymentTypeKind.MAIN -> getString(R.string.changePaymentTypeDialog_mainTitle)
        else -> getString(R.string.changePaymentTypeDialog_additionalTitle)
    }

    override fun getItems(): List<DialogMenuItem> {
        // Elements are cast one at a time, so an entry that is not a PaymentType throws
        // ClassCastException while the items are built.
        val paymentTypes : ArrayList<*> = requireArguments().getSerializable("PAYMENT_TYPES") as ArrayList<*>
        return paymentTypes.map { item ->
            val paymentType = item as PaymentType
            DialogMenuItem(paymentType.name, iconRes = PaymentType.getIconByPaymentType(paymentType.code),
                iconColorRes = R.color.dialog_menu_icon_color, onClick = PaymentTypeSelectAction(paymentType, this))
        } }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?){
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed,
        // which avoids stacked observers after the view is recreated.
        paymentTypesViewModel.getState().observe(viewLifecycleOwner, InstructionProcessingLambda(this, 2)::invoke)
    }
}
