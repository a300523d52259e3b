/*
 * Inflates the shared conditions layout in LoginSettingsTheme and fills its content stub with the
 * devices list, into which it adds one Quanetro row. A tap on the row asks the activity's view
 * model to open the device selection. The allow button starts the connection check on this
 * screen's view model. That check's answer comes back through stateLiveData: QuanetroRequired
 * opens the failed-devices dialog and Success ends the login flow. The row is refreshed on each
 * resume, and also when the back stack changes while the screen stays resumed. The back-stack
 * listener is kept only between onStart and onStop.
 */
package app.ui.start

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.core.showDialog
import app.ui.inset.ViewUtils
import app.ui.list.BaseLayoutFragment
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.databinding.FragmentBaseConditionsBinding
import com.telsaria.taxi.mobile.driver.databinding.LayoutLoginBluetoothDeviceItemBinding
import com.telsaria.taxi.mobile.driver.databinding.LayoutLoginBluetoothDevicesBinding
import com.telsaria.taxi.mobile.driver.db.data.BluetoothDeviceType
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import com.telsaria.taxi.mobile.driver.ui.start.vm.LoginBluetoothDevicesViewModel
import com.telsaria.taxi.mobile.driver.ui.start.vm.checkDevicesConnection
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * The login step that shows the quanetro device. Tapping its row opens the device selection; the
 * allow button checks the connection and then finishes the login flow.
 */
class LoginBluetoothDevicesFragment : BaseLayoutFragment() {
    private val viewModel by viewModels<LoginBluetoothDevicesViewModel>()
    private val activityViewModel by extActivityViewModels<MainActivityViewModel>()

    lateinit var binding: FragmentBaseConditionsBinding
    lateinit var devicesBinding: LayoutLoginBluetoothDevicesBinding
    lateinit var quanetroBinding: LayoutLoginBluetoothDeviceItemBinding

    override fun getLayoutResId(): Int = R.layout.fragment__base_conditions

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both the page and the device row are inflated through this themed inflater, so both take
        // LoginSettingsTheme and not the activity theme.
        val themedInflater = inflater.cloneInContext(ContextThemeWrapper(context, R.style.LoginSettingsTheme))
        val view = themedInflater.inflate(R.layout.fragment__base_conditions, container, false) ?: return null
        binding = FragmentBaseConditionsBinding.bind(view)
        // A ViewStub can be inflated only once, which holds here because a new page view is
        // inflated on each onCreateView.
        val contentViewStub = view.findViewById<ViewStub>(R.id.contentViewStub)
        contentViewStub.layoutResource = R.layout.layout__login_bluetooth_devices
        devicesBinding = LayoutLoginBluetoothDevicesBinding.bind(contentViewStub.inflate())
        // Inflated without a parent, the row loses the layout_ attributes of its root, and addView
        // gives it the default layout params of devicesLayout.
        quanetroBinding = LayoutLoginBluetoothDeviceItemBinding.inflate(themedInflater)
        devicesBinding.devicesLayout.addView(quanetroBinding.root)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pads the root container by the system bar insets, added to the padding it had at this
        // call.
        ViewUtils.applyInsets(binding.rootContainer)
        binding.titleTextView.setText(R.string.settingsFragment_bluetoothDevices)
        // The shared layout has an update-services button that this step does not use.
        binding.updateServicesButton.visibility = View.GONE
        binding.allowButton.setText(R.string.permissionsFragment_readyButton)

        // Only onDebouncedClick is overridden, so a second tap within 500 ms of the last one that
        // was passed on is ignored.
        quanetroBinding.root.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                activityViewModel.postState(MainActivity.State.SelectBluetoothDevice(BluetoothDeviceType.Quanetro))
            }
        })
        binding.allowButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                // The check itself does not touch the views; its result arrives through the
                // stateLiveData observer below.
                viewModel.launch { checkDevicesConnection(viewModel) }
            }
        })

        // The device row follows the view model's state; the connection check has its own live data.
        viewModel.getState().observe(viewLifecycleOwner, ScreenStateObserver(this, 0))
        // The when has no else, so any state other than these two leaves the screen as it is.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is LoginBluetoothDevicesViewModel.State.QuanetroRequired -> showDialog(
                    FailedDevicesDialogFragment().apply {
                        // The failed list holds only Quanetro, the one device this step shows.
                        arguments = bundleOf("FAILED_DEVICES_PARAMS" to arrayListOf(BluetoothDeviceType.Quanetro))
                    }
                )
                is ScreenState.Success<*> -> activityViewModel.onLoginFlowPassed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Bluetooth or the chosen device may have changed while away.
        viewModel.refresh()
    }

    /** The device search opens over this step (it stays resumed): back from it, the row shows the device picked there. */
    private val refreshOnReturn = FragmentManager.OnBackStackChangedListener { if (isResumed) viewModel.refresh() }

    /**
     * Adding the listener in onStart and removing it in onStop keeps one registration per start.
     */
    override fun onStart() {
        super.onStart()
        parentFragmentManager.addOnBackStackChangedListener(refreshOnReturn)
    }

    override fun onStop() {
        parentFragmentManager.removeOnBackStackChangedListener(refreshOnReturn)
        super.onStop()
    }
}
