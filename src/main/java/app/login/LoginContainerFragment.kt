package app.login

import android.os.Bundle
import android.view.View
import androidx.core.content.edit
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.databinding.FragmentLoginContainerBinding
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.ui.inset.ViewUtils
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.dialog3.BaseDialogFragment
import app.main.callbacks.BaseScreenFragment
import app.core.AppPrefs
import app.ui.list.BaseLayoutFragment
import app.ui.list.ResumeListener
import app.common.getMainActivity
import app.login2.LoginContainerViewModel
import logging.LogMasker
import kotlinx.coroutines.launch

/**
 * Hosts the login screens in fragment_container and decides what a back press does for each of
 * them.
 */
class LoginContainerFragment : BaseLayoutFragment(), ResumeListener {
    companion object {
        private const val ARG_AUTO_LOGIN = "ARG_AUTO_LOGIN"
        private const val ARG_AUTO_UPDATE = "ARG_AUTO_UPDATE"
        private const val ARG_UPDATE_REQUIRED = "ARG_UPDATE_REQUIRED"
        private const val INVISIBLE_ADMIN_SETTINGS = "INVISIBLE_ADMIN_SETTINGS"

        fun newInstance(autoLogin: Boolean, autoUpdate: Boolean, updateRequired: Boolean): LoginContainerFragment {
            val fragment = LoginContainerFragment()

            // Only autoLogin and autoUpdate are logged, not updateRequired.
            LogMasker.logPlain("LoginContainerFragment: autoLogin $autoLogin autoUpdate $autoUpdate")

            val arguments = Bundle()
            arguments.putBoolean(ARG_AUTO_LOGIN, autoLogin)
            arguments.putBoolean(ARG_AUTO_UPDATE, autoUpdate)
            arguments.putBoolean(ARG_UPDATE_REQUIRED, updateRequired)
            fragment.arguments = arguments
            return fragment
        }
    }

    val binding: FragmentLoginContainerBinding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentLoginContainerBinding::class.java)::bind
    )

    val sessionViewModel: LoginContainerViewModel by viewModels(
        factoryProducer = {
            viewModelFactory {
                initializer {
                    LoginContainerViewModel(
                        requireArguments().getBoolean(ARG_AUTO_LOGIN),
                        requireArguments().getBoolean(ARG_AUTO_UPDATE),
                        requireArguments().getBoolean(ARG_UPDATE_REQUIRED)
                    )
                }
            }
        },
    )
    val fragmentViewModel: MainActivityViewModel by extActivityViewModels()

    fun showFragment(
        fm: FragmentManager,
        fragment: BaseLayoutFragment,
        addToBackStack: Boolean = false
    ) {
        // allowStateLoss avoids an exception when committing after state is saved. Such a
        // transaction can be lost if the state is later restored.
        fm.commit(allowStateLoss = true) {
            replace(R.id.fragment_container, fragment)
            if (addToBackStack) {
                // The back-stack name is the class's canonical name, which onBackPressed passes to
                // popBackStack. For anonymous or local classes it is null.
                addToBackStack(fragment::class.java.canonicalName)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Resets the flag both in OverlayPrefs and in the stored preference. edit(true) commits
        // synchronously.
        AppPrefs.LocalPrefs.invisibleAdminSettings = false
        AppPrefs.preferences.edit(true) {
            putBoolean(INVISIBLE_ADMIN_SETTINGS, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewUtils.addTopInsetPadding(binding.fragmentContainer)
        // Each observer gets its own coroutine so they run concurrently. In one coroutine each
        // call would have to return before the next started. All three are cancelled with the view
        // lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            LoadingStateObserver(this@LoginContainerFragment).observe()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            ScreenStateObserver(this@LoginContainerFragment).observe()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            UiEventObserver(this@LoginContainerFragment).observe()
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment__login_container

    /**
     * Order matters: the web view container, then the onboarding container, then the main screen.
     * Each pop consumes the press.
     */
    override fun onBackPressed() {
        val web = childFragmentManager.findFragmentById(R.id.web_view_container)
        if (web != null) {
            childFragmentManager.popBackStack(
                web::class.java.canonicalName,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            return
        }
        val webView2 = childFragmentManager.findFragmentById(R.id.stripe_onboarding_container)
        if (webView2 != null) {
            childFragmentManager.popBackStack(
                webView2::class.java.canonicalName,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            return
        }
        val current = childFragmentManager.findFragmentById(R.id.fragment_container)
        // Back is ignored while a dialog fragment is the current screen.
        if (current is BaseDialogFragment) {
            return
        }
        // Checked before ResumeListener, so a fragment that is both is popped rather than
        // notified.
        if (current is BaseScreenFragment) {
            childFragmentManager.popBackStack(
                current::class.java.canonicalName,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        } else if (current is ResumeListener) {
            current.onBackPressed()
        } else if (current is UpdateFragment) {
            // On the update screen, back leaves only when the update is required; otherwise the
            // press is ignored.
            if (sessionViewModel.updateRequired) {
                getMainActivity().handleBackNavigation()
            }
        } else {
            getMainActivity().handleBackNavigation()
        }
    }
}
