/*
 * Lets the driver choose a vehicle after the credentials are accepted, and completes login with
 * that vehicle or with a link read from a QR code. The view model is built from the login,
 * password, vehicle list and QR flag passed in the fragment arguments. The list is shown through
 * VehicleAdapter, and the view model's state LiveData is passed to DriverStateHandler.
 * onLoginClicked uses a known vehicle UUID ahead of the list selection, and onRetryRequested sets
 * deviceIdLogin before running the same path. The QR launcher is registered in onCreate through a
 * lifecycle observer, and the URI it returns goes to doLoginWithQRLink.
 */
package app.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.DimenUtils
import app.login2.VehicleLoginViewModel
import app.ui.helpers.VerticalDividerDecoration
import app.ui.list.DebouncedClickListener
import app.ui.list3.VehicleAdapter
import com.telsaria.taxi.mobile.driver.databinding.FragmentLoginSelectVehicleBinding
import com.telsaria.taxi.mobile.driver.network.pojo.auth.LoginVehicleDto
import com.telsaria.taxi.mobile.driver.ui.login.ScanQrActivity
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.LogMasker
import java.util.UUID

/**
 * Фрагмент-оболочка для [VehicleLoginViewModel].
 *
 * @see VehicleLoginViewModel
 * @see BaseLoginFragment
 */
class SelectVehicleFragment : BaseLoginFragment() {

    companion object {
        /**
         * Value of selectedIndex meaning no row is highlighted; setupDriverState leaves the
         * adapter alone when it sees it.
         */
        const val NO_SELECTION = -1
    }

    /**
     * The factory reads the arguments only when viewModel is first accessed. requireArguments
     * throws if no arguments were set, and the unchecked cast throws if ARG_VEHICLES is missing or
     * is not an ArrayList.
     */
    val viewModel by viewModels<VehicleLoginViewModel>(factoryProducer = {
        viewModelFactory {
            initializer {
                @Suppress("UNCHECKED_CAST")
                VehicleLoginViewModel(
                    requireArguments().getString("ARG_LOGIN"),
                    requireArguments().getString("ARG_PASSWORD"),
                    requireArguments().getSerializable("ARG_VEHICLES") as ArrayList<LoginVehicleDto>,
                    requireArguments().getBoolean("ARG_SCAN_QR_CODE_AVAILABLE")
                )
            }
        }
    })

    /**
     * The adapter lives as long as the fragment, not the view. It is created once and reattached
     * to each new RecyclerView, so its selectedIndex survives view recreation.
     */
    private var vehicleAdapter: VehicleAdapter? = null

    private var binding: FragmentLoginSelectVehicleBinding? = null
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be collected. Every later use goes through
        // ?. and becomes a no-op.
        binding = null
    }

    override fun createContentView(container: FrameLayout): View {
        // Inflated with attachToRoot false, so the returned root is not yet attached to container
        // at this point.
        return FragmentLoginSelectVehicleBinding.bind(
            LayoutInflater.from(requireContext()).inflate(R.layout.fragment__login_select_vehicle, container, false)
        ).run {
            binding = this
            root
        }
    }

    private lateinit var scanQrObserver: ScanQrLauncherObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer gets ON_CREATE before the fragment starts, which register with a
        // LifecycleOwner requires. This means the launcher exists before the scan button can be
        // tapped.
        scanQrObserver = ScanQrLauncherObserver(requireContext(), requireActivity().activityResultRegistry) { result: ActivityResult ->
            result.data?.data?.let {
                viewModel.doLoginWithQRLink(it.toString())
            }
        }
        lifecycle.addObserver(scanQrObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built only on the first view creation; later recreations reuse the existing adapter and
        // its selection.
        if (vehicleAdapter == null) {
            vehicleAdapter = VehicleAdapter(viewModel.vehicles, LoginVehicleHandler(this))
        }
        baseContentBinding.scanQrButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                LogMasker.logWarning("ScanQR button click")
                scanQrObserver.scanQrLauncher.launch(scanQrObserver.scanQrIntent)
            }
        })
        binding?.run {
            with(recyclerView) {
                adapter = vehicleAdapter
                layoutManager = LinearLayoutManager(requireContext())
                itemAnimator = DefaultItemAnimator()
                // Dividers are inset 40dp from each side, get 1dp of extra height, and are also
                // drawn after the last item.
                addItemDecoration(
                    VerticalDividerDecoration().apply {
                        loadDivider(requireContext(), R.drawable.shape__select_vehicle_item_divider)
                        leftInset = DimenUtils.dpToPxRounded(40)
                        rightInset = DimenUtils.dpToPxRounded(40)
                        heightExtra = DimenUtils.dpToPxRounded(1)
                        drawLast = true
                    }
                )
            }
        }
        // Observers
        viewModel.state.observe(viewLifecycleOwner) { DriverStateHandler(this, 0).invoke(it) }
    }

    /**
     * Если известен UUID выбранного автомобиля, вход выполняется по нему, иначе - по автомобилю, выбранному в списке.
     */
    override fun onLoginClicked() {
        // For example, selectedUuid "abc" leads to doLogin(null, "abc"), while a null UUID leads
        // to doLogin(selectedVehicle, null).
        val vehicleId = viewModel.selectedUuid
        if (vehicleId != null) {
            viewModel.doLogin(null, vehicleId)
            return
        }
        viewModel.doLogin(viewModel.selectedVehicle, null)
    }

    override fun onRetryRequested() {
        // A retry sets deviceIdLogin to true, then repeats exactly the same vehicle choice as a
        // normal login.
        viewModel.deviceIdLogin = true
        onLoginClicked()
    }

    fun setupDriverState(state: VehicleLoginViewModel.LoginViewState) {
        binding?.root?.isInvisible = state.showHint
        baseContentBinding.loginButton.isEnabled = state.enabled
        baseContentBinding.scanQrButton.isVisible = state.busy
        // The message text changes only when messageRes is non-null; otherwise the previous text
        // stays.
        state.messageRes?.let { messageRes -> binding?.messageTextView?.text = getString(messageRes) }
        // For example, selectedIndex 2 sets the adapter's selectedIndex to 2 and rebinds only row
        // 2, while NO_SELECTION skips the whole block.
        state.selectedIndex.takeIf { it != NO_SELECTION }?.let { selectedIndex ->
            vehicleAdapter?.apply {
                this.selectedIndex = selectedIndex
                this.notifyItemChanged(selectedIndex)
            }
        }
        renderState(state.content)
    }

    /**
     * Keeps the QR scan intent and launcher, creating both when its owner reaches ON_CREATE.
     */
    private class ScanQrLauncherObserver(
        private val context: Context,
        private val registry: ActivityResultRegistry,
        private val onResult: (ActivityResult) -> Unit
    ) : DefaultLifecycleObserver {

        lateinit var scanQrIntent: Intent

        lateinit var scanQrLauncher: ActivityResultLauncher<Intent>

        override fun onCreate(owner: LifecycleOwner) {
            scanQrIntent = Intent(context, ScanQrActivity::class.java)
            // Each registration uses a new random key, so every ON_CREATE registers a separate
            // launcher.
            scanQrLauncher = registry.register(
                UUID.randomUUID().toString(),
                owner,
                ActivityResultContracts.StartActivityForResult()
            ) { onResult(it) }
        }

    }

}
