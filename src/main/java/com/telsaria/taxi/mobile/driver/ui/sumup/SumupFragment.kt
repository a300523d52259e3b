/*
 * Hosts the SumUp payment screen over a subclass-supplied BaseSumupViewModel. It renders the view
 * model's states, obtains the Bluetooth permissions, and routes the payment activity's result back
 * as success, cancel or error. Granting every requested permission calls setLoading(false), which
 * in the base view model fetches the credentials. A permanent denial shows a dialog whose answer
 * comes back as a fragment result. The nested listeners let the state rendering wire buttons to
 * retry, to the error's retry action and to the permission request.
 */
package com.telsaria.taxi.mobile.driver.ui.sumup

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.common.PermissionUtils
import app.core.showDialog
import app.dialog3.MessageDialog
import app.sumup.OpenSettingsResultListener
import app.sumup.SumupStateObserver
import app.ui.inset.ViewUtils
import app.ui.list.BaseLayoutFragment
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.databinding.FragmentSumupBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

abstract class SumupFragment : BaseLayoutFragment() {

    override fun getLayoutResId(): Int = R.layout.fragment__sumup

    private val bindingDelegate = LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentSumupBinding::class.java)::bind
    )

    internal val binding by bindingDelegate

    abstract val viewModel: BaseSumupViewModel

    /**
     * Registered as a field so that it exists before the fragment starts, as the Activity Result
     * API requires.
     */
    internal val sumupResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleSumupActivityResult(it)
        }

    private val bluetoothPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // The request counts as granted only if every answer is true; an empty answer map also
            // counts as granted.
            var permissionsGranted = true
            for (grant in it.values) {
                if (!grant) {
                    permissionsGranted = false
                    break
                }
            }
            if (permissionsGranted) {
                viewModel.setLoading(false)
            } else {
                // A denial with no rationale to show means the system won't ask again, so only the
                // settings route is left. Only the first permission is checked.
                if (!PermissionUtils.shouldShowRationale(requireActivity(), it.keys.first())) {
                    showDialog(
                        MessageDialog.newInstance(
                            title = getString(R.string.sumup_permissionDialog_title),
                            message = getString(R.string.sumup_permissionDialog_message),
                            okText = getString(R.string.permissionsFragment_rationaleDialog_openSettingsButton),
                            requestKey = OPEN_SETTINGS_REQUEST_KEY
                        )
                    )
                }
            }
        }

    /**
     * From Android 12, Bluetooth scanning and connecting need their own runtime permissions; older
     * versions use the single legacy permission.
     */
    internal val bluetoothPermissions: List<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        listOf(
            android.Manifest.permission.BLUETOOTH_SCAN,
            android.Manifest.permission.BLUETOOTH_CONNECT
        )
    } else {
        listOf(android.Manifest.permission.BLUETOOTH)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Receives the answer from the settings dialog that is shown on a permanent denial.
        setFragmentResultListener(OPEN_SETTINGS_REQUEST_KEY, OpenSettingsResultListener(this)::onFragmentResult)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewUtils.applyInsets(view)
        binding.closeButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        })
        // Observed with the view's lifecycle, so no state reaches a destroyed view.
        viewModel.state.observe(viewLifecycleOwner, SumupStateObserver(this, 0)::invoke)
    }

    open fun handleSumupActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_CANCELED -> {
                viewModel.onCancelled()
            }
            // Result code 102 counts as success; any code other than cancel or 102 is treated as
            // an error.
            102 -> {
                viewModel.onSuccess()
            }
            else -> {
                // The message extra may be absent, in which case onError gets null.
                val errorMessage = result.data?.getStringExtra("ERROR_MESSAGE")
                viewModel.onError(errorMessage)
            }
        }
    }

    /**
     * The base onRetry starts a new transaction.
     */
    internal class SumupRetryClickListener(
        private val fragment: SumupFragment
    ) : DebouncedClickListener() {

        override fun onDebouncedClick(view: View) {
            fragment.viewModel.onRetry()
        }
    }

    internal class SumupErrorClickListener(
        private val state: ScreenState
    ) : DebouncedClickListener() {

        /**
         * Precondition: attach this only for SumUpError states, because any other state throws
         * ClassCastException on click.
         */
        override fun onDebouncedClick(view: View) {
            (state as BaseSumupViewModel.State.SumUpError).retryAction()
        }
    }

    internal class PermissionRequestClickListener(
        private val fragment: SumupFragment
    ) : DebouncedClickListener() {

        override fun onDebouncedClick(view: View) {
            // Asks only for the permissions still missing. If none are missing, the launcher
            // returns an empty map, which the result handler takes as granted, so fetching the
            // credentials starts.
            val permissionsToRequest = mutableListOf<String>()
            fragment.bluetoothPermissions.forEach {
                if (!PermissionUtils.isPermissionGranted(fragment.requireContext(), it))
                    permissionsToRequest.add(it)
            }
            fragment.bluetoothPermissionLauncher.launch(permissionsToRequest.toTypedArray())
        }
    }

    companion object {
        private const val OPEN_SETTINGS_REQUEST_KEY = "OPEN_SETTINGS_REQUEST_KEY"
    }
}
