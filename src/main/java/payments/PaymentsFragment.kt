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
import app.common.addKeyboardListener
import app.common.navigator
import app.common.removeKeyboardListener
import app.settings4.settingsMap
import app.ui.inset.applyInsets
import app.ui.inset.applyInsetsWithIme
import app.ui.list.BaseLayoutFragment
import app.ui.list.ResumeListener
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.databinding.FragmentPaymentsBinding
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import com.telsaria.taxi.mobile.driver.ui.payments.vm.PaymentsViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.util.Date

class PaymentsFragment : BaseLayoutFragment(), ResumeListener {
    override fun getLayoutResId(): Int =
        R.layout.fragment__payments

    companion object {}

    private val toolbarHandler by lazy { FinishFlagProvider(this@PaymentsFragment) }
    private val errorHandler by lazy { ErrorHandler(this@PaymentsFragment) }
    private val binding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentPaymentsBinding::class.java)::bind
    )

    private val injectedViewModels by extActivityViewModels<MainActivityViewModel>()

    val viewModel by viewModels<PaymentsViewModel>(
        factoryProducer = { PaymentsViewModel.Factory(injectedViewModels) }
    )
    private var handler: KeyboardLayoutListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // From API 30 the IME insets are applied to the root. Below that, a keyboard listener is
        // created here and attached only between onResume and onPause. On API 30+ handler stays
        // null, so both calls skip it.
        if (BuildVersionUtils.isApi30OrAbove()) {
            binding.root.applyInsetsWithIme()
        } else {
            handler = KeyboardLayoutListener(this)

            binding.root.applyInsets()
        }
        // Back from the toolbar goes through the view model, which emits backEvent and lands in
        // onBackPressed below.
        binding.toolbarView.setIconWithAction(R.drawable.ic_ab_back) { viewModel.onBack.invoke() }

        viewModel.backEvent.observe(viewLifecycleOwner) {
            onBackPressed()
        }
        viewModel.state.observe(viewLifecycleOwner) { representation ->
            when (representation) {
                is PaymentsStateRepresentation.Loading -> {
                    showLoading()
                    binding.progressBar.isVisible = true
                }

                is PaymentsStateRepresentation.Loaded -> {
                    hideCounter()
                    binding.progressBar.isGone = true
                    val debt = representation.debtData
                    if (debt != null) {
                        val settings = settingsMap()
                        // Date(0L) marks a debt without a deactivation time. That case uses the
                        // other message, which shows the debt limit instead of a date.
                        val text = if (debt.limitDeactivationTime != Date(0L)) {

                            getString(
                                R.string.payments_debt_warning,
                                settings.defaultTariff.shortName,
                                debt.debt.displayText,
                                DisplayDate(debt.limitDeactivationTime, requireContext()).value
                            )
                        } else {
                            getString(
                                R.string.payments_debt_warning_without_deactivation_time,
                                settings.defaultTariff.shortName,
                                debt.debt.displayText,
                                debt.debtLimit.displayText
                            )
                        }
                        binding.paymentsWarning.text = text
                        binding.paymentsWarning.isVisible = true
                    } else {
                        binding.paymentsWarning.isGone = true
                    }
                    // The child container becomes visible only once data has loaded.
                    binding.fragmentContainer.isVisible = true
                }

                is PaymentsStateRepresentation.LoadingError -> {
                    // The retry action reloads through the view model, which pushes Loading and
                    // then Loaded or LoadingError again.
                    showError(representation.error) {
                        viewModel.reload()
                    }
                }

                else -> {}
            }
        }
        // Updates the toolbar title for the child screen identified by its tag
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Child screens without a tag, or with a tag not listed, keep the current title.
            // Registration is non-recursive, so only direct children update it.
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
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
        }, false)
        // Both payment results close the current step through the same back path as the toolbar.
        setFragmentResultListener("PAYMENT_INITIATION_REQUEST_KEY") {_, _ ->
            viewModel.onBack()
        }
        setFragmentResultListener("PAYMENT_3DS_REQUEST_KEY") {_, _ ->
            viewModel.onBack()
        }
    }

    override fun onPause() {
        handler?.let { removeKeyboardListener(it) }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        handler?.let { addKeyboardListener(it) }
    }

    override fun onBackPressed() {
        // A count of 1 means only the first child screen is on the stack. Popping it would leave
        // the container empty, so the whole payments screen is left instead.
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

    fun showFragment(tag: String, fragmentProducer: () -> Fragment) {
        // A screen whose tag is already present is not added again, so repeated calls never stack
        // duplicates.
        if (childFragmentManager.findFragmentByTag(tag) != null) return
        val transaction = childFragmentManager.beginTransaction()
        // A child already shown means this is forward navigation and slides in. An empty container
        // means the first screen, which fades in with no pop-enter animation.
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
        transaction.addToBackStack("PAYMENTS_BACK_STACK")
        transaction.commit()
    }
}
