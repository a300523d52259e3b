/*
 * Shows a QuanetroView whose type is read from the fragment arguments and drives it with state
 * from a QuanetroFragmentViewModel. The view model class may be replaced by one registered in
 * ViewModelOverrides, and its store and default factory come through a FragmentProvider built on
 * this fragment. State is observed only while the view exists.
 */
package jobdetails.alerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import app.functions.QuanetroStateFunction
import com.telsaria.taxi.mobile.driver.ui.views.QuanetroView
import app.di.DefaultFactoryProvider
import app.di.FragmentProvider
import app.di.StoreProvider
import kotlin.reflect.KClass
import app.jobdetails2.QuanetroFragmentViewModel
import app.settings4.ViewModelOverrides

class QuanetroFragment : Fragment() {
    /**
     * Read lazily on the first onCreateView, so the arguments must hold the type by then.
     */
    private val quanetroType by lazy(QuanetroTypeProvider(this))

    private val viewModel: QuanetroFragmentViewModel by run {
        val fragmentProvider = FragmentProvider(this)
        // A registered override class takes the place of the requested view model class
        val overrides = ViewModelOverrides.overrides()
        // With no entry for QuanetroFragmentViewModel the lookup gives null and the requested
        // class itself is used.
        val viewModelClass = overrides[QuanetroFragmentViewModel::class] as KClass<*>? ?: QuanetroFragmentViewModel::class
        // The unchecked cast treats whatever class was chosen as a QuanetroFragmentViewModel.
        @Suppress("UNCHECKED_CAST")
        createViewModelLazy(
            viewModelClass as KClass<QuanetroFragmentViewModel>,
            StoreProvider(fragmentProvider),
            factoryProducer = DefaultFactoryProvider(this, fragmentProvider)
        )
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return QuanetroView(requireContext(), quanetroType)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observation ends with the view lifecycle, not the fragment's.
        viewModel.state.observe(
            viewLifecycleOwner,
            QuanetroStateFunction(this, 1)
        )
    }
}
