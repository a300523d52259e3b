/*
 * Shows the meter price at drop-off in an editable amount field. The fragment-scoped data view
 * model drives the content: Empty hides it, while Success supplies the BigDecimal price. That
 * price is stored as the initial price, formatted into the field and then tracked by a
 * PriceTextWatcher, which writes each parsed amount back to the view model. The activity-scoped
 * action view model is watched only for Success, which dismisses the dialog. Both view model
 * classes are looked up in the settings map first, so a mapped subclass replaces the default;
 * subclasses may override the two observers, while the lifecycle overrides stay final.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBinding
import app.binding.FragmentViewBinder
import app.common.FragmentDestroyObserver
import app.common.PriceTextWatcher
import app.common.configure
import pricing.getPriceFormatterFactory
import app.dialog3.BaseDialogFragment
import app.dialog3.BottomButtonsDialogFragment
import app.job.edit.AtDropOffMeterPriceActionViewModel
import app.job.edit.AtDropOffMeterPriceViewModel
import app.settings.AutoChangeBookingStatuses
import app.settings4.SettingsMapKt
import app.statements.StatementsStateHandler
import app.statements.ToolbarClickHandler
import app.util.isTrue
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogMeterPriceBinding
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import logging.LogMasker

open class MeterPriceDialog: BottomButtonsDialogFragment() {
    lateinit var binding: LayoutDialogMeterPriceBinding

    final override fun shouldDismissOnBack() = true

    // View model classes may be replaced through the class map
    @Suppress("UNCHECKED_CAST")
    open val meterPriceActionViewModel: AtDropOffMeterPriceActionViewModel by createViewModelLazy(
        (SettingsMapKt.getSettingsMap()[AtDropOffMeterPriceActionViewModel::class] ?: AtDropOffMeterPriceActionViewModel::class)
            as KClass<AtDropOffMeterPriceActionViewModel>,
        { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Unlike the action view model, this one lives in the dialog's own store and is built by
     * MeterPriceFactoryProducer; a class found in the settings map must extend
     * AtDropOffMeterPriceViewModel, because the cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    open val meterPriceDataViewModel: AtDropOffMeterPriceViewModel by createViewModelLazy(
        (SettingsMapKt.getSettingsMap()[AtDropOffMeterPriceViewModel::class] ?: AtDropOffMeterPriceViewModel::class)
            as KClass<AtDropOffMeterPriceViewModel>,
        { viewModelStore },
        factoryProducer = MeterPriceFactoryProducer(this)
    )

    /**
     * Throws UninitializedPropertyAccessException if called before onScrollableContentInflated assigns
     * binding.
     */
    fun requireBinding(): LayoutDialogMeterPriceBinding =
        this.binding

    final override fun getTitleText(): String =
        getString(R.string.meterPriceDialog_title)
    final override fun getScrollableContentLayoutId() = R.layout.layout__dialog_meter_price
    final override fun onScrollableContentInflated(view: View) {
        // The cached binding is released by the observer when the view lifecycle ends
        val bindingRef = Ref.ObjectRef<ViewBinding>()
        viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(bindingRef, this))
        var viewBinding = bindingRef.element
        if (viewBinding == null) {
            viewBinding = FragmentViewBinder(LayoutDialogMeterPriceBinding::class.java).bind(this, view)
            bindingRef.element = viewBinding
        }
        binding = viewBinding as LayoutDialogMeterPriceBinding
    }

    override fun getPositiveAction(): (BaseDialogFragment) -> Unit =
        StatementsStateHandler(this, 1)

    /** The amount field's done action: the same as the positive button. */
    val onCloseClick: (BaseDialogFragment) -> Unit get() = getPositiveAction()

    /**
     * Loading and every other non-Success state leave the dialog open.
     */
    open fun observeMeterPriceActionViewModel(state: ScreenState) {
        if (state is ScreenState.Success<*>) {
            dismissDialog()
        }
    }

    /**
     * States other than Empty and Success change nothing on screen, though every state is logged.
     */
    open fun observeMeterPriceDataViewModel(state: ScreenState) {
        LogMasker.logWarning("data state: $state")
        when (state) {
            is ScreenState.Empty -> {
                requireBinding().root.visibility = View.GONE
            }
            is ScreenState.Success<*> -> {
                val amountEditText = requireBinding().amountEditText
                val booking = meterPriceDataViewModel.booking
                // The formatter follows the booking's extBooking, which is passed as null when
                // there is no booking.
                val priceTextWatcher = PriceTextWatcher(getPriceFormatterFactory().create(booking?.extBooking),
                                                        requireBinding().amountEditText, MeterPriceAmountHandler(this))
                // Data that is null or not a BigDecimal throws a NullPointerException here.
                val meterPrice = (state.data as? BigDecimal)!!
                meterPriceDataViewModel.initialMeterPrice = meterPrice
                // The formatted text is set before the watcher is attached, so this initial fill
                // does not reach MeterPriceAmountHandler; meterPrice changes only after the driver
                // edits the field.
                requireBinding().amountEditText.setText(priceTextWatcher.numberFormat.format(meterPrice))
                amountEditText.addTextChangedListener(priceTextWatcher)
                amountEditText.configure(6, onBackPressed = ToolbarClickHandler(this, 1))
                val currentBooking = meterPriceDataViewModel.booking
                // The message shows only when auto status change is enabled and either the
                // hardware quanetro is off or there is no AT_DROP_OFF fare; a null booking meets
                // the fare condition.
                if (!isTrue(currentBooking?.isHardwareQuanetroEnable()) || currentBooking?.getFare(JobStatus.AT_DROP_OFF) == null) {
                    // For example, a booking with the hardware quanetro on and an AT_DROP_OFF fare
                    // never shows the message, while with the hardware off it shows whenever the
                    // setting is enabled; nothing here hides the message again.
                    if (AutoChangeBookingStatuses.instance().isEnabled) {
                        requireBinding().messageLayout.visibility = View.VISIBLE
                    }
                }
                requireBinding().root.visibility = View.VISIBLE
            }
            else -> Unit
        }
    }

    /**
     * Both subscriptions use the view lifecycle owner, so they stop when the view is destroyed and
     * are made again if the view is recreated.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        meterPriceDataViewModel.state.observe(viewLifecycleOwner, this::observeMeterPriceDataViewModel)
        meterPriceActionViewModel.state.observe(viewLifecycleOwner, this::observeMeterPriceActionViewModel)
    }
}
