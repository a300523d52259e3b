/*
 * Displays one timer whose background, icon and text come from TimerData states of a
 * TimersViewModel kept in the parent fragment's store. The base class inflates the layout,
 * onCreateView binds it into the lateinit binding, and onViewCreated then starts observing, so
 * onTimerState relies on onCreateView having returned a view. The view model class can be swapped
 * for a registered override. Subclasses may change how states are drawn but not how the view is
 * created.
 */
package jobdetails.alerts

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBinding
import app.binding.FragmentViewBinder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.databinding.FragmentTimerBinding
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.TimersViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.di.DefaultFactoryProvider
import app.di.StoreProvider
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import app.ui.list.BaseLayoutFragment
import app.common.FragmentDestroyObserver
import app.settings4.ViewModelOverrides

open class TimerFragment : BaseLayoutFragment() {
    override fun getLayoutResId(): Int =
        R.layout.fragment__timer

    private val viewModel: TimersViewModel by run {
        // Store and factory come from the parent fragment, so timer fragments under the same
        // parent share the view model instance held there.
        val ownerProducer = this::requireParentFragment
        // A registered override class takes the place of the requested view model class
        val overrides = ViewModelOverrides.overrides()
        val viewModelClass = overrides[TimersViewModel::class] as KClass<*>? ?: TimersViewModel::class
        @Suppress("UNCHECKED_CAST")
        createViewModelLazy(
            viewModelClass as KClass<TimersViewModel>,
            StoreProvider(ownerProducer),
            factoryProducer = DefaultFactoryProvider(this, ownerProducer)
        )
    }
    lateinit var binding: FragmentTimerBinding

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A null view from the base class means nothing is bound and null is returned.
        val localView = super.onCreateView(inflater, container, savedInstanceState)
        if (localView != null) {
            // The holder is registered with FragmentDestroyObserver on the view lifecycle before
            // the binding is put in it.
            val reference = Ref.ObjectRef<ViewBinding?>()
            viewLifecycleOwner.lifecycle
                .addObserver(FragmentDestroyObserver(reference, this))
            var local: ViewBinding? = reference.element
            // Binds the inflated view only when the holder is still empty.
            if (local == null) {
                local = FragmentViewBinder(FragmentTimerBinding::class.java).bind(this, localView)
                reference.element = local
            }
            binding = local as FragmentTimerBinding
            return localView
        }
        return null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.state.observe(viewLifecycleOwner, ::onTimerState)
    }

    /**
     * Any state other than TimerData is ignored.
     */
    open fun onTimerState(state: ScreenState) {
        if (state is TimersViewModel.TimerState.TimerData) {
            val value = binding.root
            value.setBackgroundResource(state.backgroundRes)
            binding.iconView.setImageResource(state.iconRes)
            val textView = binding.textView
            textView.text = state.text
            // Chosen by ordinal: 0 gives the 18 size with the default face, 1 gives the 24 size in
            // bold, any other ordinal throws.
            when (state.textStyle.ordinal) {
                0 -> {
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel value from getDimension
                    // is applied unchanged.
                    textView.setTextSize(0, textView.resources.getDimension(R.dimen.view_textSize_18))
                    textView.setTypeface(Typeface.DEFAULT)
                }
                1 -> {
                    textView.setTextSize(0, textView.resources.getDimension(R.dimen.view_textSize_24))
                    textView.setTypeface(Typeface.DEFAULT_BOLD)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
