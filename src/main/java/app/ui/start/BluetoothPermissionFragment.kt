/*
 * Shows the Bluetooth permission step inside the shared base-conditions layout and lets the driver
 * grant the permissions or open app settings. The allow button checks the permissions from
 * PermissionUtils. If some are missing, it either requests them or, when the platform asks for a
 * rationale, shows a message dialog whose OK answer comes back under OPEN_SETTINGS_REQUEST_KEY and
 * opens the app details settings page. Both launchers hand their results to callback classes that
 * call updateButtonState. That method recolours the Bluetooth icon and, once every permission is
 * granted, turns the button into a ready button. The next tap then posts
 * MainActivity.State.BluetoothDevices.
 */
package app.ui.start

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.viewbinding.ViewBinding
import app.binding.FragmentViewBinder
import app.common.FragmentDestroyObserver
import app.common.PermissionUtils
import app.core.showDialog
import app.dialog3.MessageDialog
import app.ui.list.BaseLayoutFragment
import app.ui.list.DebouncedClickListener
import app.ui.inset.ViewUtils
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.databinding.FragmentBaseConditionsBinding
import com.telsaria.taxi.mobile.driver.databinding.LayoutLoginBluetoothPermissionBinding
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.jvm.internal.Ref
import logging.LogMasker

class BluetoothPermissionFragment : BaseLayoutFragment() {
    private val viewModel by extActivityViewModels<MainActivityViewModel>()

    private lateinit var binding: FragmentBaseConditionsBinding
    private lateinit var contentBinding: LayoutLoginBluetoothPermissionBinding

    /**
     * Registered as a property initializer so it exists before the fragment is created, which the
     * Activity Result API requires; its result goes to PermissionsResultCallback.
     */
    private val permissionsLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PermissionsResultCallback(this),
        )

    /**
     * Also registered at construction time; returning from the settings screen triggers
     * SettingsResultCallback, which rechecks the grant state.
     */
    private val settingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SettingsResultCallback(this),
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key matches the requestKey given to MessageDialog in the click handler and in
        // updateButtonState. Registering it in onCreate means the listener already exists when the
        // dialog delivers its result. The intent targets this app's own details page through a
        // package: URI.
        setFragmentResultListener("OPEN_SETTINGS_REQUEST_KEY") { _, _ ->
            settingsLauncher.launch(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", requireContext().packageName, null)
                )
            )
        }
    }

    @SuppressLint(
        "Recycle",
        "ResourceType",
    )
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflater is cloned with LoginSettingsTheme so every view inflated below takes its
        // attributes from that theme instead of the activity theme.
        val contextThemeWrapper = ContextThemeWrapper(context, R.style.LoginSettingsTheme)
        val viewWithSettingsTint = inflater.cloneInContext(contextThemeWrapper)
        val view = viewWithSettingsTint.inflate(R.layout.fragment__base_conditions, container, false) ?: return null

        // Each binding is kept in a reference that is tied to the view lifecycle
        val baseBindingRef = Ref.ObjectRef<ViewBinding?>()
        viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(baseBindingRef, this))
        // When the reference holds no binding yet, the root view is bound and the binding is
        // stored in the reference.
        val baseViewBinding = baseBindingRef.element
            ?: FragmentViewBinder(FragmentBaseConditionsBinding::class.java).bind(this, view)
                .also { baseBindingRef.element = it }
        binding = baseViewBinding as FragmentBaseConditionsBinding

        // The layout resource must be set before inflate; inflate replaces the stub and returns
        // the permission content root, which the second binding is built on.
        val contentViewStub = view.findViewById<ViewStub>(R.id.contentViewStub)
        contentViewStub.layoutResource = R.layout.layout__login_bluetooth_permission
        val inflatedContentView = contentViewStub.inflate()

        val contentBindingRef = Ref.ObjectRef<ViewBinding?>()
        viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(contentBindingRef, this))
        val contentViewBinding = contentBindingRef.element
            ?: FragmentViewBinder(LayoutLoginBluetoothPermissionBinding::class.java).bind(this, inflatedContentView)
                .also { contentBindingRef.element = it }
        contentBinding = contentViewBinding as LayoutLoginBluetoothPermissionBinding

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewUtils.applyInsets(binding.rootContainer)

        binding.titleTextView.setText(R.string.permissionFragment_bluetoothPermission_title)
        binding.messageTextView.setText(R.string.permissionFragment_bluetoothPermission_msg)
        // The shared layout carries a services button that this step does not use.
        binding.updateServicesButton.visibility = View.GONE

        binding.allowButton.apply {
            text = getString(R.string.permissionsFragment_allowButton)
            setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    // Any single missing permission is enough to skip navigation. For example,
                    // with two permissions where one is granted and the other is denied without a
                    // rationale, the request is launched with the whole array, the granted one
                    // included.
                    if (permissions.any { !PermissionUtils.isPermissionGranted(requireContext(), it) }) {
                        if (permissions.any {
                                PermissionUtils.shouldShowRationale(
                                    this@BluetoothPermissionFragment.requireActivity(),
                                    it
                                )
                            }) {
                            showDialog(
                                MessageDialog.Factory.newInstance(
                                    title = getString(R.string.permissionFragment_bluetoothPermission_title),
                                    message = getString(R.string.permissionFragment_bluetoothPermission_msg),
                                    okText = getString(R.string.permissionsFragment_rationaleDialog_openSettingsButton),
                                    requestKey = "OPEN_SETTINGS_REQUEST_KEY",
                                )
                            )
                        } else {
                            permissionsLauncher.launch(permissions.toTypedArray())
                        }
                    } else {
                        // Reached only when every permission is granted, so the devices screen is
                        // opened without another request.
                        LogMasker.logWarning("show bluetooth devices screen")
                        viewModel.postState(MainActivity.State.BluetoothDevices)
                    }
                }
            })
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment__base_conditions
    }

    companion object {
        /**
         * Built once per class load and shared by every instance; the click handler and
         * updateButtonState both read this same list.
         */
        private val permissions = PermissionUtils.getBluetoothPermissions()
    }

    /**
     * Has three outcomes. A rationale case gives the denied colour and the settings dialog.
     * Missing permissions without a rationale give the denied colour only. Full grant gives the
     * granted colour and the ready text. It never navigates itself; the next tap on the allow
     * button does that.
     */
    fun updateButtonState() {
        if (permissions.any { !PermissionUtils.isPermissionGranted(requireContext(), it) }) {
            if (permissions.any {
                    PermissionUtils.shouldShowRationale(
                        this@BluetoothPermissionFragment.requireActivity(),
                        it
                    )
                }) {
                // SRC_IN paints the colour over the icon's opaque pixels only, so the icon keeps
                // its shape and changes colour.
                contentBinding.bluetoothIconImageView.setColorFilter(
                    requireContext().getColor(R.color.login_bluetooth_permission_denied),
                    PorterDuff.Mode.SRC_IN,
                )

                showDialog(
                    MessageDialog.Factory.newInstance(
                        title = getString(R.string.permissionFragment_bluetoothPermission_title),
                        message = getString(R.string.permissionFragment_bluetoothPermission_msg),
                        okText = getString(R.string.permissionsFragment_rationaleDialog_openSettingsButton),
                        requestKey = "OPEN_SETTINGS_REQUEST_KEY",
                    )
                )
            } else {
                contentBinding.bluetoothIconImageView.setColorFilter(
                    requireContext().getColor(R.color.login_bluetooth_permission_denied),
                    PorterDuff.Mode.SRC_IN,
                )
            }
        } else {
            binding.allowButton.text = getString(R.string.permissionsFragment_readyButton)
            contentBinding.bluetoothIconImageView.setColorFilter(
                requireContext().getColor(R.color.login_bluetooth_permission_granted),
                PorterDuff.Mode.SRC_IN,
            )
        }
    }
}
