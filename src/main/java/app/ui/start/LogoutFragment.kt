/*
 * Sets up the logout screen: its binding, its own view model and the activity's
 * MainActivityViewModel. Once the view exists, it applies insets to the progress layout. It then
 * routes each state from the view model to a LogoutScreenObserver.
 */
package app.ui.start

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.functions.LogoutScreenObserver
import app.ui.inset.ViewUtils
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.databinding.FragmentLogoutBinding
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import ui.start.vm.LogoutFragmentViewModel

class LogoutFragment : BaseLayoutFragment() {
    override fun getLayoutResId() = R.layout.fragment__logout

    companion object

    private val viewModel: LogoutFragmentViewModel by viewModels()

    /**
     * Obtained through extActivityViewModels, so it is scoped to the host activity rather than
     * this fragment.
     */
    val activityViewModel: MainActivityViewModel by extActivityViewModels()

    /**
     * The delegate ties the binding to the fragment's view lifecycle and binds through
     * FragmentViewBinder.
     */
    val binding: FragmentLogoutBinding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentLogoutBinding::class.java)::bind
    )

    /**
     * The value is computed from MainUtils(this) on first read only.
     */
    val utils: Boolean by lazy(MainUtils(this))
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewUtils.applyProgressInsets(binding.progressLayout)

        val logoutOutputObserver = LogoutScreenObserver(this, 1)
        // The view lifecycle owner stops delivery when the view is destroyed, even if the fragment
        // lives on.
        viewModel.getState().observe(viewLifecycleOwner, logoutOutputObserver::invoke)
    }
}
