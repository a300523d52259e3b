/*
 * Runs a settings screen for pairing a Bluetooth device: it inflates its layout under
 * MainSettingsTheme, embeds a SelectBluetoothDeviceFragment in its content container and reacts to
 * the view model's screen states. onCreateView must finish before onViewCreated, because it is the
 * only place the lateinit binding is assigned. While the view is at least STARTED, each state
 * picks an action. Loading passes a pairing-progress text to navigateTo. Empty calls
 * runWithProgress(null). Error does the same and then shows a pairing-failed dialog. Success calls
 * onBackPressed inside runWithProgress.
 */
package app.settings

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.viewbinding.ViewBinding
import app.binding.FragmentViewBinder
import app.common.FragmentDestroyObserver
import app.common.getMainActivity
import app.common.navigateTo
import app.common.runWithProgress
import app.config2.PairQuanetroViewModel
import app.core.showDialog
import app.dialog3.MessageButtonDialog
import app.main.callbacks.BaseScreenFragment
import app.ui.start.SelectBluetoothDeviceFragment
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.databinding.FragmentSettingsSelectBluetoothDeviceBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class BluetoothDeviceFragment : BaseScreenFragment() {

    /**
     * Built from the DEVICE_TYPE argument (DeviceTypeProvider), and scoped to this fragment.
     */
    private val viewModel by viewModels<PairQuanetroViewModel>(
        factoryProducer = {
            viewModelFactory { initializer { DeviceTypeProvider(this@BluetoothDeviceFragment, 0)() as PairQuanetroViewModel } }
        }
    )

    /**
     * Assigned only in onCreateView; reading it before that throws, so the listeners and
     * collectors set up in onViewCreated depend on that order.
     */
    private lateinit var binding: FragmentSettingsSelectBluetoothDeviceBinding

    override fun getLayoutResId() = R.layout.fragment__settings_select_bluetooth_device

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Cloning the inflater with a ContextThemeWrapper makes the inflated views resolve theme
        // attributes from MainSettingsTheme rather than from the host's theme.
        val themeLayoutInflater = inflater.cloneInContext(
            ContextThemeWrapper(
                context,
                R.style.MainSettingsTheme
            )
        )
        val layoutId = getLayoutResId()
        val view = themeLayoutInflater.inflate(
            layoutId,
            container,
            false
        )
        // If inflation yields nothing, the fragment returns no view and skips the binding setup
        // below.
        view ?: return null

        // The same holder is given to FragmentDestroyObserver on the view lifecycle and then
        // filled with the binding, so the observer and this method share one reference.
        val bindingRef = Ref.ObjectRef<ViewBinding?>()
        viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(bindingRef, this))
        var viewBinding = bindingRef.element
        if (viewBinding == null) {
            // Creates the generated binding for the freshly inflated view only when the shared
            // holder is still empty.
            viewBinding = FragmentViewBinder(FragmentSettingsSelectBluetoothDeviceBinding::class.java).bind(this, view)
            bindingRef.element = viewBinding
        }
        // The cast holds because the holder is filled either here with the binding class above or
        // earlier by the shared holder.
        binding = viewBinding as FragmentSettingsSelectBluetoothDeviceBinding

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The toolbar back button takes the same path as the system back press on the main
        // activity.
        with(binding.toolbarView) {
            setBackButtonClickListener {
                getMainActivity().onBackPressed()
            }
        }

        with(binding) {
            viewModel.run {
                messageTextView.text =
                    getString(R.string.selectBluetoothDeviceFragment_messageQuanetro)
            }
        }

        // Adds a SelectBluetoothDeviceFragment when the container does not already hold one.
        // commitAllowingStateLoss avoids an exception if state is already saved.
        if (childFragmentManager.findFragmentById(binding.contentContainer.id) == null) {
            with(childFragmentManager.beginTransaction()) {
                add(binding.contentContainer.id, SelectBluetoothDeviceFragment())
                commitAllowingStateLoss()
            }
        }

        // repeatOnLifecycle on the view lifecycle starts collection each time the view reaches
        // STARTED and cancels it when the view drops below, so states are not handled while the
        // screen is stopped.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Only the four listed state types trigger anything, and any other state is
                    // ignored.
                    viewModel.screenStates.collect { screenState ->
                        if (screenState is ScreenState.Loading) {
                            navigateTo(
                                getString(R.string.selectBluetoothDeviceFragment_pairingProgress)
                            )
                        } else if (screenState is ScreenState.Empty) {
                            runWithProgress(null)
                        } else if (screenState is ScreenState.Success<*>) {
                            // On success, the screen leaves through onBackPressed inside the
                            // runWithProgress block.
                            runWithProgress {
                                getMainActivity().onBackPressed()
                            }
                        } else if (screenState is ScreenState.Error) {
                            // Error first makes the same runWithProgress(null) call as Empty, and
                            // only then shows the failure dialog.
                            runWithProgress(null)
                            showDialog(
                                MessageButtonDialog.Factory.newInstance(
                                    message = getString(R.string.selectBluetoothDeviceFragment_pairingFailed)
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
