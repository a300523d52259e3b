/*
 * Shows the finish-job dialog built from three layouts supplied through the
 * ScrollableDialogFragment hooks: a confirm button on top, a title and scrollable content. Each
 * inflate hook binds its view and stores the binding in a lateinit field, and onViewCreated then
 * reads all three, so those hooks have to run first or the read throws. Button clicks launch jobs
 * on the fragment-scoped view model, whose screenState is rendered by StateObserver with tag 0.
 * That observer may open further dialogs, report results to the caller under REQUEST_KEY, or
 * dismiss this one.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.binding.FragmentViewBinder
import app.common.FragmentDestroyObserver
import app.dialog3.ScrollableDialogFragment
import app.job.edit.ChangePaymentTypeViewModel
import app.statusflow.ChangeStatusViewModel
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogFinishJobBinding
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogFinishJobConfirmButtonBinding
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogFinishJobTitleBinding
import com.telsaria.taxi.mobile.driver.ui.job.finish.vm.ChangeFinishStateJob
import com.telsaria.taxi.mobile.driver.ui.job.finish.vm.FinishBookingJob
import com.telsaria.taxi.mobile.driver.ui.job.finish.vm.FinishJobDialogViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.jvm.internal.Ref

open class FinishJobDialog : ScrollableDialogFragment() {

    override fun shouldDismissOnBack(): Boolean = true

    override fun getTopLayoutId(): Int?
        = R.layout.layout__dialog_finish_job_confirm_button

    override fun getTitleLayoutId(): Int
        = R.layout.layout__dialog_finish_job_title

    override fun getScrollableContentLayoutId(): Int
        = R.layout.layout__dialog_finish_job

    lateinit var binding: LayoutDialogFinishJobBinding

    lateinit var bottomBinding: LayoutDialogFinishJobConfirmButtonBinding

    lateinit var titleBinding: LayoutDialogFinishJobTitleBinding

    override fun onTopContentInflated(view: View) {
        // A fresh ref is shared with FragmentDestroyObserver, so that observer holds the binding
        // stored below; because the ref starts empty the null check normally takes the bind
        // branch, and every call registers one more observer. The two hooks below follow the same
        // pattern.
        val ref = Ref.ObjectRef<ViewBinding>()
        viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(ref, this))
        var viewBinding = ref.element
        if (viewBinding == null) {
            viewBinding = FragmentViewBinder(LayoutDialogFinishJobConfirmButtonBinding::class.java).bind(this, view)
            ref.element = viewBinding
        }
        bottomBinding = viewBinding as LayoutDialogFinishJobConfirmButtonBinding
    }

    override fun bindTitle(view: View) {
        val ref = Ref.ObjectRef<ViewBinding>()
        viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(ref, this))
        var viewBinding = ref.element
        if (viewBinding == null) {
            viewBinding = FragmentViewBinder(LayoutDialogFinishJobTitleBinding::class.java).bind(this, view)
            ref.element = viewBinding
        }
        titleBinding = viewBinding as LayoutDialogFinishJobTitleBinding
    }

    override fun onScrollableContentInflated(view: View) {
        val ref = Ref.ObjectRef<ViewBinding>()
        viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(ref, this))
        var viewBinding = ref.element
        if (viewBinding == null) {
            viewBinding = FragmentViewBinder(LayoutDialogFinishJobBinding::class.java).bind(this, view)
            ref.element = viewBinding
        }
        binding = viewBinding as LayoutDialogFinishJobBinding
    }

    /**
     * Scoped to this fragment, so it is recreated with each dialog, while paymentViewModel below
     * is shared with the host activity and outlives the dialog.
     */
    open val viewModel: FinishJobDialogViewModel by viewModels(factoryProducer = FinishJobViewModelFactoryProducer(this))

    val activityViewModel: ChangeStatusViewModel by extActivityViewModels()

    val paymentViewModel: ChangePaymentTypeViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than with the view, so it survives view recreation; the
        // key is the one StateObserver gives SelectStatusDialog, so the chosen status comes back
        // here.
        setFragmentResultListener("SELECT_FINISH_STATUS_KEY", FinishJobResultListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            jobDetailsButton.let {
                it.setOnClickListener(object : DebouncedClickListener() {
                    override fun onDebouncedClick(view: View) {
                        // REQUEST_KEY is a required argument, and without it the !! throws on
                        // click. The caller receives EDIT_JOB_DETAILS_RESULT under its own key
                        // before the dialog closes.
                        val requestKey = requireArguments().getString("REQUEST_KEY")!!
                        val result = Bundle()
                        result.putString("REQUEST_RESULT", "EDIT_JOB_DETAILS_RESULT")
                        setFragmentResult(requestKey, result)
                        dismissDialog()
                    }
                })
            }
            finishStatusButton.let {
                it.setOnClickListener(object : DebouncedClickListener() {
                    override fun onDebouncedClick(view: View) {
                        val model = viewModel
                        // The click only hands the view model to the job and returns at once; no
                        // view is changed here.
                        model.launch { ChangeFinishStateJob(model).run() }
                    }
                })
            }
        }
        with(bottomBinding) {
            buttons.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    val model = viewModel
                    model.launch { FinishBookingJob(model).run() }
                }
            })
        }
        // Observed with viewLifecycleOwner so updates stop once the dialog's view is destroyed,
        // since rendering writes into the three bindings.
        viewModel.screenState.observe(viewLifecycleOwner, StateObserver(this, 0))
    }

}
