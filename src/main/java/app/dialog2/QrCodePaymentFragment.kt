/*
 * Shows a QR code and total price for paying a booking, fed by a fragment-scoped view model built
 * from the booking id argument. An observer renders that view model's state; when the state
 * becomes empty, the activity-shared status view model is asked to finish the job. Back navigation
 * publishes a QR payment state carrying the booking id to the shared interactor before leaving.
 */
package app.dialog2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.common.getMainActivity
import app.statusflow.ChangeStatusInteractorHolder
import app.statusflow.ChangeStatusViewModel
import app.ui.inset.ViewUtils
import app.ui.list.ResumeListener
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.databinding.FragmentQrCodePaymentBinding
import com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import qrpayment.QrCodePaymentViewModel

public class QrCodePaymentFragment : BaseLayoutFragment(), ResumeListener {
    val binding: FragmentQrCodePaymentBinding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentQrCodePaymentBinding::class.java)::bind
    )

    val viewModel: ChangeStatusViewModel by extActivityViewModels()

    /**
     * ArgsFactory case 0 yields a factory whose view model is created for this fragment's scope
     * from the ARG_BOOKING_ID argument.
     */
    @Suppress("UNCHECKED_CAST")
    val argsViewModel: QrCodePaymentViewModel by viewModels(
        factoryProducer = ArgsFactory(this, 0) as () -> ViewModelProvider.Factory
    )

    public override fun getLayoutResId(): Int =
        R.layout.`fragment__qr_code_payment`

    @Suppress("UNCHECKED_CAST")
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewUtils.applyInsets(view)
        binding.run {
            toolbarView.apply {
                setText(getString(R.string.qrCodePaymentFragment_title))
                setIconWithAction(
                    R.drawable.ic_ab_close,
                    LazyAction(this@QrCodePaymentFragment, 0) as () -> Unit
                )
            }
        }
        // Observing with viewLifecycleOwner keeps updates from reaching the binding after the view
        // is destroyed.
        argsViewModel.state.observe(
            viewLifecycleOwner,
            ScreenStateObserver(this, 0) as (Any?) -> Unit
        )
    }

    public override fun onBackPressed() {
        // Makes sure the shared activity view model exists before leaving.
        viewModel
        val bookingId = argsViewModel.bookingId
        val interactor = ChangeStatusInteractorHolder.getInteractor()
        // Set before navigating back so the state is already published when the previous screen
        // takes over.
        interactor.screenState.value = ChangeStatusInteractor.State.QrCodePayment(bookingId, true)
        getMainActivity().handleBackNavigation()
    }

    public companion object
}
