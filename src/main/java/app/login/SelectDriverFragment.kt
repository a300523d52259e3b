/*
 * A login step that lists the drivers passed in the arguments, lets one be picked and starts login
 * for it. Its own layout is inflated into the base container through createContentView, which runs
 * before onViewCreated. Picks go through DriverSelectCallback into the view model. Its uiState is
 * observed by ViewStateObserver and rendered back through applyViewState and the base renderState.
 */
package app.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.telsaria.taxi.mobile.driver.network.pojo.auth.LoginDriverDto
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.DimenUtils
import app.login2.DriverSelectViewModel
import app.ui.helpers.VerticalDividerDecoration
import app.ui.list3.DriverAdapter
import com.telsaria.taxi.mobile.driver.databinding.FragmentLoginSelectDriverBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class SelectDriverFragment : BaseLoginFragment() {

    /**
     * The factory reads the arguments only when the view model is first created. DRIVERS must hold
     * a serializable ArrayList of LoginDriverDto, or the unchecked cast fails on use.
     */
    val driverSelectViewModel: DriverSelectViewModel by viewModels(
        factoryProducer = {
            viewModelFactory {
                initializer {
                    @Suppress("UNCHECKED_CAST")
                    DriverSelectViewModel(
                        requireArguments().getSerializable("DRIVERS") as ArrayList<LoginDriverDto>,
                        requireArguments().getBoolean("LOGIN_WITH_PASSWORD")
                    )
                }
            }
        }
    )

    /**
     * Fields outlive onDestroyView, so the adapter is built only for the first view and reused
     * after the view is recreated.
     */
    private var driverAdapter: DriverAdapter? = null

    /**
     * Set in createContentView and cleared in onDestroyView, so it is non-null only while a view
     * exists.
     */
    private var binding: FragmentLoginSelectDriverBinding? = null

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Safe to assert because super.onCreateView has already run createContentView for this
        // view.
        val binding = this.binding!!

        val rootLayout = binding.root
        // Stays hidden until the first observed state sets it through applyViewState.
        rootLayout.visibility = View.INVISIBLE

        if (driverAdapter == null) {

            val drivers = driverSelectViewModel.driverList
            val driverSelectCallback = DriverSelectCallback(this)

            driverAdapter = DriverAdapter(drivers, driverSelectCallback)
        }

        // With exactly one driver, index 0 is preselected in the adapter. Whether the view model's
        // selectedDriver is set depends on the adapter.
        if (driverSelectViewModel.driverList.size == 1) {
            driverAdapter?.selectedIndex = DEFAULT_SELECTION
        }

        val recyclerView = binding.recyclerView
        recyclerView.adapter = driverAdapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.itemAnimator = DefaultItemAnimator()

        val verticalDividerDecoration = VerticalDividerDecoration()
        verticalDividerDecoration.loadDivider(requireContext(), R.drawable.shape__select_driver_item_divider)
        // The divider is inset 40dp on each side, gains 1dp of extra height, and is also drawn
        // after the last item.
        verticalDividerDecoration.leftInset = DimenUtils.dpToPxRounded(40)
        verticalDividerDecoration.rightInset = DimenUtils.dpToPxRounded(40)
        verticalDividerDecoration.heightExtra = DimenUtils.dpToPxRounded(1)
        verticalDividerDecoration.drawLast = true

        recyclerView.addItemDecoration(verticalDividerDecoration)

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and resume with
        // the next view.
        driverSelectViewModel.uiState.observe(viewLifecycleOwner, ViewStateObserver(this))
    }

    override fun createContentView(container: FrameLayout): View {
        val inflater = LayoutInflater.from(requireContext())
        val inflated = inflater.inflate(R.layout.fragment__login_select_driver, container, false)
        binding = FragmentLoginSelectDriverBinding.bind(inflated)
        return binding!!.root
    }

    override fun onLoginClicked() {
        driverSelectViewModel.startLogin()
    }

    /**
     * Marks the next attempt as a device-id login, then repeats the normal login path.
     */
    override fun onRetryRequested() {
        driverSelectViewModel.deviceIdLogin = true
        onLoginClicked()
    }

    fun applyViewState(driverSelectState: DriverSelectViewModel.DriverSelectState) {

        baseContentBinding.loginButton.isEnabled = driverSelectState.loading

        val binding = this.binding!!

        val rootLayout = binding.root
        // The driver list is hidden while a dialog is up and shown otherwise.
        rootLayout.visibility = if (driverSelectState.dialogVisible) View.INVISIBLE else View.VISIBLE

        renderState(driverSelectState.loginState)
    }

    private companion object {
        const val DEFAULT_SELECTION = 0
    }
}
