/*
 * Displays a web page in an embedded WebView, taking the address from the "ARG_URL" fragment
 * argument through ProgressViewModel. PageLoadClient writes a loading flag into the view model's
 * state whenever a page starts or finishes. A coroutine bound to the view lifecycle collects that
 * state and shows or hides the activity's progress indicator. When the page asks for a file,
 * FileChooserClient keeps the WebView's callback in filePathCallback and starts a picker through
 * fileLauncher, whose result goes to FileChooserCallback.
 */
package app.login

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.common.hideProgress
import app.common.showProgress
import app.login2.ProgressViewModel
import app.ui.inset.ViewUtils
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.databinding.FragmentRegistrationWebViewBinding
import com.telsaria.taxi.mobile.driver.ui.views.ToolbarView
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class RegistrationWebViewFragment : BaseLayoutFragment() {

    /**
     * The factory passes the "ARG_URL" argument to ProgressViewModel; when there are no arguments
     * or no such key, it passes null.
     */
    private val viewModel: ProgressViewModel by viewModels(factoryProducer = {
        viewModelFactory { initializer { ProgressViewModel(arguments?.getString("ARG_URL")) } }
    })
    private val binding: FragmentRegistrationWebViewBinding by LifecycleViewBindingDelegate(FragmentViewBinder(FragmentRegistrationWebViewBinding::class.java)::bind)

    override fun getLayoutResId(): Int = R.layout.fragment__registration_web_view

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewUtils.applyInsets(view)

        // Closing pops this destination off the navigation back stack.
        binding.toolbarView.setIconWithAction(R.drawable.ic_ab_close) {
            findNavController().navigateUp()
        }

        // Both clients are attached before loadUrl, so the first page's start and finish events
        // already reach PageLoadClient.
        binding.webView.webViewClient = PageLoadClient()
        binding.webView.webChromeClient = FileChooserClient()

        val web = binding.webView.settings
        web.javaScriptEnabled = true
        web.useWideViewPort = true
        web.domStorageEnabled = true
        // When loginName is null, no page is loaded and the WebView stays blank.
        viewModel.loginName?.let { binding.webView.loadUrl(it) }

        // The collection is tied to the view lifecycle, so it stops when the view is destroyed,
        // and every state emission switches the progress indicator.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.mutableState.collect { uiState ->
                if (uiState.loading) {
                    requireActivity().showProgress()
                } else {
                    requireActivity().hideProgress()
                }
            }
        }
    }

    // Pending WebView file chooser callback, answered once the picker returns
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * This is registered in a property initializer during construction, because the Activity
     * Result API requires registration before the fragment is created.
     */
    private val fileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FileChooserCallback(this)
    )

    private inner class FileChooserClient : WebChromeClient() {

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?,
        ): Boolean {
            // An earlier request that is still unanswered gets null first, so it is cancelled
            // before the new callback replaces it.
            this@RegistrationWebViewFragment.filePathCallback?.onReceiveValue(null)
            this@RegistrationWebViewFragment.filePathCallback = filePathCallback
            val intent = fileChooserParams?.createIntent()
            // With null params or no intent, the callback is dropped and false tells the WebView
            // that no chooser was shown.
            if (intent == null) {
                this@RegistrationWebViewFragment.filePathCallback = null
                return false
            }
            try {
                fileLauncher.launch(intent)
            } catch (e: ActivityNotFoundException) {
                Timber.d(e)
                this@RegistrationWebViewFragment.filePathCallback = null
                return false
            }
            // True means the stored callback will be answered later from the launcher's result.
            return true
        }
    }

    private inner class PageLoadClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Each update replaces the whole state, so the flag only follows the most recent start
            // or finish event.
            viewModel.mutableState.update { ProgressViewModel.UiState(true) }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            viewModel.mutableState.update { ProgressViewModel.UiState(false) }
        }

        // Keeps every navigation inside this WebView
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            view?.loadUrl(request?.url.toString())
            // Returning true stops the system from handing the URL to another app.
            return true
        }
    }

    companion object
}
