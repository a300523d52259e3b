/*
 * Runs a start screen that checks device conditions over and over and only lets the user go on to
 * login once network, location and the BluetoothDeviceUtils check all pass. onCreateView inflates
 * the base layout in a themed context, binds it, fills its ViewStub with the conditions layout and
 * binds that too. onViewCreated wires the confirm and store buttons, then starts a loop that runs
 * while the view is at least STARTED. Each pass ticks every row and picks one title and message.
 * setConfirmButtonEnabled is the single place that toggles the button and fades it.
 */
package app.ui.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.annotation.LayoutRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.databinding.FragmentBaseConditionsBinding
import com.telsaria.taxi.mobile.driver.databinding.LayoutStartConditionsBinding
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.binding.FragmentViewBinder
import app.common.BluetoothDeviceUtils
import app.common.FragmentDestroyObserver
import app.common.RootChecker
import app.common.isLocationEnabled
import app.common.isNetworkConnected
import app.common.openUrl
import app.ui.inset.ViewUtils
import app.ui.list.BaseLayoutFragment
import app.ui.list.DebouncedClickListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.LogMasker
import providers.AppContext

class StartConditionsFragment : BaseLayoutFragment() {

    @LayoutRes override fun getLayoutResId() = R.layout.fragment__base_conditions

    /**
     * Both bindings are assigned in onCreateView; reading either before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : FragmentBaseConditionsBinding
    lateinit var startConditionsBinding : LayoutStartConditionsBinding

    val viewModel: MainActivityViewModel by extActivityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Cloning the inflater with this themed context makes the inflated views resolve
        // attributes from LoginSettingsTheme rather than the host activity's theme.
        val fragmentContext = ContextThemeWrapper(requireContext(), R.style.LoginSettingsTheme)
        val inflaterLoginSettings = inflater.cloneInContext(fragmentContext)
        // attachToRoot is false because the fragment framework attaches the returned root to the
        // container itself.
        val root = inflaterLoginSettings.inflate(getLayoutResId(),container,false) ?: return null
        // binding reference is tied to the view lifecycle
        val bindingRef = Ref.ObjectRef<ViewBinding?>()
        // The observer is given the holder so the binding is tied to the view lifecycle; the
        // holder is freshly created here, so the null branch below always runs and binds the root.
        viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(bindingRef, this))
        var rootBinding: ViewBinding? = bindingRef.element
        if (rootBinding == null) {
            rootBinding = FragmentViewBinder(FragmentBaseConditionsBinding::class.java).bind(this, root)
            bindingRef.element = rootBinding
        }
        binding = rootBinding as FragmentBaseConditionsBinding
        // The layout must be set before inflate(); inflate replaces the stub in the hierarchy and
        // returns the new view. A second inflate on the same stub throws IllegalStateException
        // because the stub no longer has a parent.
        root.findViewById<ViewStub>(R.id.contentViewStub).apply {
            layoutResource = R.layout.layout__start_conditions
        }.let {
            val startConditionsView = it.inflate()
            val startConditionsRef = Ref.ObjectRef<ViewBinding?>()
            // Same pattern as the root binding: a fresh holder, so the content is always bound
            // here.
            viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(startConditionsRef, this))
            var contentBinding: ViewBinding? = startConditionsRef.element
            if (contentBinding == null) {
                contentBinding = FragmentViewBinder(LayoutStartConditionsBinding::class.java).bind(this, startConditionsView)
                startConditionsRef.element = contentBinding
            }
            startConditionsBinding = contentBinding as LayoutStartConditionsBinding
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewUtils.applyInsets(binding.rootContainer)
        val confirmButton: AppCompatButton = binding.allowButton
        // Starts disabled so the user cannot continue before the first check pass has run.
        setConfirmButtonEnabled(false)
        confirmButton.setText(R.string.startConditionsFragment_confirmButton)
        // Only reachable while enabled, which needs a pass where network, location and the
        // BluetoothDeviceUtils check all succeeded.
        confirmButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                LogMasker.logWarning("onStartConditionsPassed")
                viewModel.showLoginScreen()
            }
        })
        binding.updateServicesButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                val msg = getString(R.string.startConditionsFragment_googleServices_updateMsg)
                // The market scheme targets the store app's listing for the Google Play services
                // package; msg is passed along with it to openUrl.
                val uri = "market://details?id=com.google.android.gms"
                openUrl(uri, msg, null)
            }
        })

        // The view lifecycle scope is cancelled when the view is destroyed. repeatOnLifecycle
        // cancels the block on STOP and restarts it on START, so checks pause in the background
        // and run again at once on return.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                while (isActive) {
                    // Every pass begins disabled and is re-enabled below only if the required
                    // checks pass, so losing a condition disables the button within one pass.
                    setConfirmButtonEnabled(false)

                    val isNetworkConnected = isNetworkConnected()
                    startConditionsBinding.conditionsGroup.updateState(
                        titleViewId = R.id.appSystemRequirementViewGroup_networkTitle,
                        isValidViewId = R.id.appSystemRequirementViewGroup_networkCheckBox,
                        isValid = isNetworkConnected
                    )

                    val isGPSEnabled = isLocationEnabled()

                    startConditionsBinding.conditionsGroup.updateState(
                        titleViewId = R.id.appSystemRequirementViewGroup_gpsTitle,
                        isValidViewId = R.id.appSystemRequirementViewGroup_gpsCheckBox,
                        isValid = isGPSEnabled
                    )

                    val bluetoothDeviceAllowed = BluetoothDeviceUtils.isBluetoothDeviceAllowed()
                    startConditionsBinding.conditionsGroup.updateState(
                        titleViewId = R.id.appSystemRequirementViewGroup_googleServicesTitle,
                        isValidViewId = R.id.appSystemRequirementViewGroup_googleServicesCheckBox,
                        isValid = bluetoothDeviceAllowed
                    )

                    val isRootedDevice = RootChecker.isRooted()
                    // The row counts as valid when the device is not rooted; being rooted still
                    // does not block confirmation.
                    startConditionsBinding.conditionsGroup.updateState(
                        titleViewId = R.id.appSystemRequirementViewGroup_rootedDeviceTitle,
                        isValidViewId = R.id.appSystemRequirementViewGroup_rootedDeviceCheckBox,
                        isValid = !isRootedDevice
                    )

                    // Only the first failing condition is reported, in the order network,
                    // location, then the BluetoothDeviceUtils check. For example, with the network
                    // down and location off, only the network title and message are shown.
                    if (isNetworkConnected && isGPSEnabled && bluetoothDeviceAllowed) {
                        setConfirmButtonEnabled(true)
                        // A rooted device may still continue, but it gets a warning text in place
                        // of the satisfied text.
                        if (isRootedDevice) {
                            binding.titleTextView.setText(R.string.startConditionsFragment_rootedDevice_title)
                            binding.messageTextView.setText(R.string.startConditionsFragment_rootedDevice_msg)
                        } else {
                            binding.titleTextView.setText(R.string.startConditionsFragment_conditionsSatisfied_title)
                            binding.messageTextView.setText("")
                        }
                    }
                    // Network is required
                    else if (!isNetworkConnected) {
                        binding.titleTextView.setText(R.string.startConditionsFragment_network_title)
                        binding.messageTextView.setText(R.string.startConditionsFragment_network_msg)
                    }

                    // GPS is required
                    else if (!isGPSEnabled) {
                        binding.titleTextView.setText(R.string.startConditionsFragment_gps_title)
                        binding.messageTextView.setText(R.string.startConditionsFragment_gps_msg)
                    }

                    // Google Play services are required
                    else if (!bluetoothDeviceAllowed) {
                        // When the check fails, the Play services status picks the message:
                        // SERVICE_VERSION_UPDATE_REQUIRED gives the update text, and any other
                        // result gives the generic one.
                        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(AppContext.getContext()) == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
                            binding.titleTextView.setText(R.string.startConditionsFragment_googleServices_title)
                            binding.messageTextView.setText(R.string.startConditionsFragment_googleServices_updateMsg)
                        } else {
                            binding.titleTextView.setText(R.string.startConditionsFragment_googleServices_title)
                            binding.messageTextView.setText(R.string.startConditionsFragment_googleServices_msg)
                        }
                    }

                    // delay suspends and can be cancelled, so a stop or view destruction ends the
                    // loop here; passes run about 2000 ms apart.
                    delay(2000)
                }
            }
        }
    }

    /**
     * The enabled state changes at once, while alpha animates over 300 ms to fully opaque when
     * enabled or to 0.6 when disabled.
     */
    fun setConfirmButtonEnabled(isEnabled: Boolean) {
        binding.allowButton.apply {
            this.isEnabled = isEnabled
            animate()
                .alpha(if (isEnabled) 1f else 0.6f)
                .setDuration(300)
                .start()
        }
    }
}
