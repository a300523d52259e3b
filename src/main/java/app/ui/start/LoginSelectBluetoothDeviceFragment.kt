/*
 * Hosts the Bluetooth device picker inside a shared conditions layout and turns the view model's
 * pairing states into progress and dialog calls. onCreateView inflates the layout under
 * LoginSettingsTheme and creates the binding. onViewCreated then fills the title and message,
 * hides both buttons and places a SelectBluetoothDeviceFragment in the content container. It then
 * collects screenStates while the view is started.
 */
package app.ui.start

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.viewbinding.ViewBinding
import app.binding.FragmentViewBinder
import app.common.FragmentDestroyObserver
import app.common.navigateTo
import app.common.runWithProgress
import app.core.showDialog
import app.dialog3.MessageButtonDialog
import app.ui.inset.ViewUtils
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.databinding.FragmentBaseConditionsBinding
import com.telsaria.taxi.mobile.driver.ui.start.vm.LoginSelectBluetoothDeviceViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class LoginSelectBluetoothDeviceFragment : BaseLayoutFragment() {

    override fun getLayoutResId(): Int = R.layout.fragment__base_conditions

    private lateinit var binding: FragmentBaseConditionsBinding

    /**
     * The factory has one initializer, which builds a DeviceViewModelFactory around this fragment
     * and invokes it to get the view model.
     */
    private val viewModel: LoginSelectBluetoothDeviceViewModel by viewModels { viewModelFactory { initializer { DeviceViewModelFactory(this@LoginSelectBluetoothDeviceFragment)() } } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the delegate creates the view model here in onCreate, before any view exists.
        viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cloned inflater carries LoginSettingsTheme, so every view inflated from it takes
        // that theme, whatever the host's theme is.
        val themedInflater = inflater.cloneInContext(
            ContextThemeWrapper(
                requireContext(),
                R.style.LoginSettingsTheme
            )
        )
        val view = themedInflater.inflate(R.layout.fragment__base_conditions, container, false)
        if (view != null) {
            // The ref is shared with FragmentDestroyObserver on the view lifecycle. Binding
            // happens only while the ref is empty, and the result is stored back so the observer
            // holds the same instance.
            val bindingRef = Ref.ObjectRef<ViewBinding>()
            viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(bindingRef, this))
            var viewBinding: ViewBinding? = bindingRef.element
            if (viewBinding == null) {
                viewBinding = FragmentViewBinder(FragmentBaseConditionsBinding::class.java).bind(this, view)
                bindingRef.element = viewBinding
            }
            // The cast matches because the binder was built for FragmentBaseConditionsBinding.
            binding = viewBinding as FragmentBaseConditionsBinding
            return view
        }
        // With a null view the fragment has no view, so onViewCreated and the state collection
        // never run.
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewUtils.applyContainerInsets(binding.rootContainer)
        with(binding) {
            titleTextView.setText(R.string.selectBluetoothDeviceFragment_title)
            messageTextView.setText(R.string.selectBluetoothDeviceFragment_messageQuanetro)
            // Both buttons are hidden, so the screen shows only the texts and the child fragment.
            updateServicesButton.visibility = View.GONE
            allowButton.visibility = View.GONE
        }

        // With allowStateLoss the commit does not throw after state is saved, but it may then be
        // lost. Each new view gets a fresh child picker.
        childFragmentManager.commit(allowStateLoss = true) {
            replace(
                R.id.contentContainer,
                SelectBluetoothDeviceFragment()
            )
        }
        lifecycleScope.launch {
            // Collection runs only while the view lifecycle is at least STARTED. It is cancelled
            // on stop and relaunched on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.screenStates.collect {
                        if (it is ScreenState.Loading) {
                            navigateTo(getString(R.string.selectBluetoothDeviceFragment_pairingProgress))
                        } else if (it is ScreenState.Empty) {
                            // Empty and Error both pass null to runWithProgress. Success instead
                            // passes a ClearSessionAction built on this fragment. States of other
                            // types are ignored.
                            runWithProgress(null)
                        } else if (it is ScreenState.Success<*>) {
                            runWithProgress(ClearSessionAction(this@LoginSelectBluetoothDeviceFragment))
                        } else if (it is ScreenState.Error) {
                            // Progress is cleared before the failure dialog is shown.
                            runWithProgress(null)
                            showDialog(MessageButtonDialog.Factory.newInstance(message = getString((R.string.selectBluetoothDeviceFragment_pairingFailed))))
                        }
                    }
                }
            }
        }
    }
}
