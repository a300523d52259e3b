/*
 * Hosts the payments flow as child screens in a single container, with the toolbar title following
 * whichever tagged child is resumed. The view model's state and router LiveData are observed with
 * the view lifecycle, and showFragment adds each child under a tag, pushing one back-stack entry
 * per screen. Child steps report back through fragment results under two request keys. Back
 * navigation pops child entries until one remains, then leaves through the navigator. Below API
 * 30, a keyboard layout listener is attached only between onResume and onPause.
 */
package payments

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.common.BuildVersionUtils
import app.common.KeyboardLayoutListener
import app.common.addGlobalLayoutListener
import app.common.navigator
import app.common.removeGlobalLayoutListener
import androidx.lifecycle.ViewModelProvider
import app.ui.text.UiCallbacks
import app.ui.inset.applyInsets
import app.ui.inset.applyInsetsWithIme
import app.ui.list.BaseLayoutFragment
import app.ui.list.ResumeListener
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.databinding.FragmentPaymentsBinding
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import com.telsaria.taxi.mobile.driver.ui.payments.vm.PaymentsViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class PaymentsFragment : BaseLayoutFragment(), ResumeListener {
    override fun getLayoutResId(): Int =
        R.layout.fragment__payments

    companion object {}

    private val toolbarHandler by lazy { FinishFlagProvider(this@PaymentsFragment) }
    /** Key of the fragment result sent when a payment finishes the screen, if the caller gave one. */
    val errorHandler by lazy { requireArguments().getString("REQUEST_KEY_ARG") }
    private val binding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentPaymentsBinding::class.java)::bind
    )

    val injectedViewModels by extActivityViewModels<MainActivityViewModel>()

    /**
     * The view model is scoped to this fragment, so it outlives configuration changes but not the
     * fragment; its factory comes from ProviderSwitch with selector 0.
     */
    val viewModel by viewModels<PaymentsViewModel>(
        factoryProducer = { ProviderSwitch(this, 0).invoke() as ViewModelProvider.Factory }
    )
    /**
     * This is only created below API 30, so on newer devices it stays null and the onPause and
     * onResume calls skip it.
     */
    private var handler: KeyboardLayoutListener? = null
    /**
     * This keeps the registered callback so that a re-created view unregisters the old one first;
     * otherwise each view re-creation would add another listener writing to the toolbar.
     */
    private var childCallbacks: FragmentManager.FragmentLifecycleCallbacks? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On API 30 and above, the root applies insets with the IME. Below that, it applies plain
        // insets and creates the listener that onResume attaches.
        if (BuildVersionUtils.isApi30OrAbove()) {
            binding.root.applyInsetsWithIme()
        } else {
            handler = KeyboardLayoutListener(this)

            binding.root.applyInsets()
        }
        // Back from the toolbar takes the same path as the device back button (navigateBack).
        binding.toolbarView.setIconWithAction(R.drawable.ic_ab_back) { ProgressBindingAction(this, 0).invoke() }

        // The container shows one child screen per state; the view hidden on each state is a
        // plain one, since this layout binds no placeholder view.
        viewModel.state.observe(viewLifecycleOwner, PaymentsStateObserver(this, View(requireContext()))::invoke)
        viewModel.paymentRouter.observe(viewLifecycleOwner, UiCallbacks(2, this)::invoke)
        // Updates the toolbar title for the child screen identified by its tag
        childCallbacks?.let { childFragmentManager.unregisterFragmentLifecycleCallbacks(it) }
        // The false flag limits the callback to direct children of this manager, so fragments
        // nested inside a child screen do not change the title.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                // Untagged children return early, and tags not listed fall through. Both leave the
                // current title as it was.
                when (f.tag ?: return) {
                    "FRAGMENT_STRIPE_BALANCE_TAG", "FRAGMENT_MAIN_PAYMENTS", "FRAGMENT_BALANCE_RECALCULATING_WARNING_TAG", "FRAGMENT_DEBT_TAG" -> {
                        binding.toolbarView.setText(getString(R.string.payments_pay_debt_title))
                    }
                    "FRAGMENT_REQUEST_PAYOUT_TAG" -> {
                        binding.toolbarView.setText(getString(R.string.payments_request_payout_toolbar_title))
                    }
                    "FRAGMENT_SAVED_CARDS_TAG" -> {
                        binding.toolbarView.setText(getString(R.string.payments_pay_saved_cards_title))
                    }
                    "FRAGMENT_NEW_CARD_TAG" -> {
                        binding.toolbarView.setText(getString(R.string.payments_pay_new_card_title))
                    }
                    "FRAGMENT_ERROR_TAG" -> {
                        binding.toolbarView.setText(getString(R.string.payments_pay_debt_title))
                    }
                    "FRAGMENT_CHOICE_DEBT_PAYMENT_METHOD" -> {
                        binding.toolbarView.setText(getString(R.string.payments_choice_debt_payment_method_toolbar_title))
                    }
                }
            }
        }.also { childCallbacks = it }, false)
        // The initiation step hands back the params to continue with, the 3DS step the wallet
        // params to complete the payment with; either may hand back an error message instead.
        setFragmentResultListener("PAYMENT_INITIATION_REQUEST_KEY", ErrorResultListener(this))
        setFragmentResultListener("PAYMENT_3DS_REQUEST_KEY", PaymentResultListener(this))
    }

    /**
     * Removing the listener before super.onPause pairs with adding it after super.onResume, so it
     * is attached only while the fragment is resumed.
     */
    override fun onPause() {
        handler?.let { removeGlobalLayoutListener(it) }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        handler?.let { addGlobalLayoutListener(it) }
    }

    /**
     * With exactly one entry, popping would leave the container empty, so the whole screen is
     * closed instead. For example, debt then saved cards gives two entries: back pops to debt, and
     * a second back leaves.
     */
    override fun onBackPressed() {
        if (childFragmentManager.backStackEntryCount == 1) {
            navigator().back()
        } else {
            if (childFragmentManager.backStackEntryCount != 0) {
                childFragmentManager.popBackStack()
            } else {
                navigator().back()
            }
        }
    }

    override fun navigateBack() = onBackPressed()

    fun showFragment(tag: String, fragmentProducer: () -> Fragment) {
        // If the child manager already finds a fragment with this tag, nothing happens, so
        // repeated calls with the same tag add no second copy.
        if (childFragmentManager.findFragmentByTag(tag) != null) return
        val transaction = childFragmentManager.beginTransaction()
        // When a child is already shown, the new one slides in and popping slides back. The very
        // first child fades in and has no pop-enter animation.
        if (childFragmentManager.findFragmentById(binding.fragmentContainer.id) != null) {
            transaction.setCustomAnimations(
                R.anim.anim_slide_enter_rtl,
                R.anim.anim_slide_exit_rtl,
                R.anim.anim_slide_enter_ltr,
                R.anim.anim_slide_exit_ltr
            )
        } else {
            transaction.setCustomAnimations(R.anim.anim_fade_in, R.anim.anim_fade_out, 0, R.anim.anim_fade_out)
        }
        transaction.replace(binding.fragmentContainer.id, fragmentProducer.invoke(), tag)
        // Every child goes on the back stack under the same name, one entry per call, which is the
        // count onBackPressed checks; the first child is entry one.
        transaction.addToBackStack("PAYMENTS_BACK_STACK")
        transaction.commit()
    }
}
