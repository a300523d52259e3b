/*
 * Shows a balance-recalculation warning screen. Once the view exists, the fragment observes the
 * warning view model's state through StateCallback with id 0. It then launches that view model's
 * loadData in the view model's own viewModelScope. StateCallback writes the driver name and
 * message into the binding and wires the check-balance button to PaymentsViewModel.initPayment.
 * Both view models are built lazily by ViewModelLazy, which takes the store, factory and creation
 * extras from an owner that is itself resolved lazily on first access.
 */
package app.payments.actions

import android.os.Bundle
import android.view.View
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.flow.FragmentLambda
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.databinding.FragmentBalanceRecalculatingWarningBinding
import com.telsaria.taxi.mobile.driver.ui.payments.stripe.vm.BalanceRecalculatingWarningViewModel
import com.telsaria.taxi.mobile.driver.ui.payments.vm.PaymentsViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch

class BalanceRecalculatingWarningFragment : BaseLayoutFragment() {

    /**
     * The owner is the fragment itself, so this view model is scoped to this fragment; NONE skips
     * synchronization, so first access must not race across threads.
     */
    private val balanceOwner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) {
        this as ViewModelStoreOwner
    }

    /**
     * The lambdas run on the first access to value; if the owner offers no default factory, the
     * fragment's own default factory is used and the extras fall back to CreationExtras.Empty.
     */
    val balanceViewModel: ViewModelLazy<BalanceRecalculatingWarningViewModel> = ViewModelLazy(
        BalanceRecalculatingWarningViewModel::class,
        { balanceOwner.value.viewModelStore },
        {
            (balanceOwner.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        },
        {
            (balanceOwner.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    )

    private val paymentsOwner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) {
        // The owner comes from FragmentLambda(this, 3), so PaymentsViewModel lives in that owner's
        // store rather than necessarily this fragment's; the cast throws if the result is not a
        // ViewModelStoreOwner.
        FragmentLambda(this, 3).invoke() as ViewModelStoreOwner
    }

    val paymentsViewModel: ViewModelLazy<PaymentsViewModel> = ViewModelLazy(
        PaymentsViewModel::class,
        { paymentsOwner.value.viewModelStore },
        {
            (paymentsOwner.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        },
        {
            (paymentsOwner.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    )

    /**
     * Both the binding getter below and StateCallback read through this one delegate, keyed by
     * bindingProperties[0].
     */
    val bindingDelegate = LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentBalanceRecalculatingWarningBinding::class.java)::bind
    )

    private val binding: FragmentBalanceRecalculatingWarningBinding
        get() = bindingDelegate.getValue(this, bindingProperties[0])

    override fun getLayoutResId(): Int =
        R.layout.fragment__balance_recalculating_warning

    companion object {
        /**
         * Holds the KProperty key passed to the delegate's getValue; index 0 is the only entry.
         */
        val bindingProperties: Array<KProperty<*>> = arrayOf(
            BalanceRecalculatingWarningFragment::binding
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner delivers updates only while the view lifecycle is
        // active, so the callback writes to the current view's binding.
        balanceViewModel.value.state.observe(viewLifecycleOwner, StateCallback(this, 0))

        val viewModel = balanceViewModel.value
        // loadData is launched after the observer is registered, so the states it produces reach
        // the callback.
        viewModel.viewModelScope.launch {
            viewModel.loadData()
        }
    }
}
