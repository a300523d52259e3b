/*
 * Dialog for changing the server address, whose scrollable content is the server-info layout. Its
 * text field starts with the saved SERVER_URLS value, or with the bundled default URI when nothing
 * is saved. The binding is created when the scrollable content is inflated and then read in
 * onViewCreated. The positive button is handled by MultiActionHandler with selector 1.
 */
package app.navigation

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.FragmentViewBinder
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogServerInfoBinding
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.FragmentDestroyObserver as BindingLifecycleObserver
import app.common.getFormattedString
import app.core.AppPrefs
import app.dialog3.BaseDialogFragment
import app.dialog3.BottomButtonsDialogFragment
import kotlin.jvm.internal.Ref
import app.settings.MultiActionHandler

class ServerInfoDialog : BottomButtonsDialogFragment() {

    val activityViewModel by extActivityViewModels<MainActivityViewModel>()

    /**
     * Set in onScrollableContentInflated; because it is lateinit, reading it before that throws.
     */
    lateinit var binding: LayoutDialogServerInfoBinding

    override fun getPositiveAction(): (BaseDialogFragment) -> Unit = MultiActionHandler(this, 1)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to the formatted server_uri string when nothing is stored under SERVER_URLS.
        binding.uriEditText.setText(
            AppPrefs.getPreferences().getString("SERVER_URLS", getFormattedString(resId = R.string.server_uri))!!
        )
    }

    override fun getTitleText(): String? {
        return getString(R.string.serverInfoDialog_changeServerInfo)
    }

    override fun getScrollableContentLayoutId(): Int {
        return R.layout.layout__dialog_server_info
    }

    override fun onScrollableContentInflated(view: View) {
        // The cached binding is tied to the view lifecycle
        val bindingRef = Ref.ObjectRef<ViewBinding?>()
        // The observer is registered on the view lifecycle with the same Ref that holds the
        // binding.
        viewLifecycleOwner.lifecycle.addObserver(BindingLifecycleObserver(bindingRef, this))
        var viewBinding = bindingRef.element
        if (viewBinding == null) {
            viewBinding = FragmentViewBinder(LayoutDialogServerInfoBinding::class.java).bind(this, view)
            bindingRef.element = viewBinding
        }
        binding = viewBinding as LayoutDialogServerInfoBinding
    }

}
