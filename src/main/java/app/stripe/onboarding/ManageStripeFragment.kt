/*
 * Shows a web page in a fragment, in a web view set up for JavaScript, DOM storage, cookies and
 * multiple windows, and renders the view model's screen state through a StateObserver. Links with
 * an http or https scheme load in place, and any other scheme goes to an activity through
 * ACTION_VIEW. When a page opens a window, a new web view takes the shown one's slot in the layout
 * and the opener is pushed onto pendingWindows. Closing that window pops the opener back into the
 * same slot. The webView field tracks the shown view, and replaceWebView reads it to find the slot
 * to fill.
 */
package app.stripe.onboarding

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.bids.StateObserver
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.ui.inset.ViewUtils
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.databinding.FragmentManageStripeBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.util.Locale

class ManageStripeFragment : BaseLayoutFragment() {
    private val viewModel: ManageStripeViewModel by viewModels()
    private val binding: FragmentManageStripeBinding by LifecycleViewBindingDelegate {
        FragmentViewBinder(FragmentManageStripeBinding::class.java).bind(it, it.requireView())
    }

    // Web views hidden behind popup windows, most recent last
    private val pendingWindows = ArrayDeque<WebView>()
    /**
     * Set to the binding's web view in onViewCreated and moved to the new view by each swap;
     * replaceWebView does nothing while it is null or has no ViewGroup parent.
     */
    var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewUtils.applyInsets(view)
        binding.toolbarView.setIconWithAction(
            R.drawable.ic_ab_close
        ) { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // CookieManager is a process-wide singleton, so accepting cookies here affects every web
        // view in the process; third-party cookies are allowed per view, which is why each popup
        // repeats the call.
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
        with(binding.webView) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            // Together with multiple-window support, this makes window.open calls reach
            // onCreateWindow instead of loading in the same view.
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.setSupportMultipleWindows(true)
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            webViewClient = StripeWebViewClient()
            webChromeClient = PopupChromeClient()
            webView = this
        }
        // Observing with viewLifecycleOwner stops state delivery once the fragment's view is
        // destroyed.
        viewModel.state.observe(viewLifecycleOwner, Observer(StateObserver(2, this)))
    }

    override fun getLayoutResId(): Int = R.layout.fragment__manage_stripe

    private inner class StripeWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            val uri = request.url
            // The scheme is lowercased with Locale.ROOT so that "HTTPS" also loads in place; a URI
            // with no scheme is treated as external.
            val scheme = uri.scheme?.lowercase(Locale.ROOT)
            if (scheme == "http" || scheme == "https") {
                return false
            }
            // runCatching swallows the exception thrown when no app handles the URI; true is
            // returned either way, so the web view never tries to load such a link itself.
            runCatching {
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
            return true
        }
    }

    private inner class PopupChromeClient : WebChromeClient() {
        override fun onCreateWindow(
            view: WebView,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message
        ): Boolean {
            // The popup copies the main view's settings and reuses this chrome client, so a
            // popup's own window.open calls recurse through onCreateWindow.
            val popupWebView = WebView(requireContext()).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.databaseEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true
                settings.setSupportMultipleWindows(true)
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            CookieManager.getInstance().setAcceptThirdPartyCookies(popupWebView, true)
            popupWebView.webViewClient = StripeWebViewClient()
            popupWebView.webChromeClient = this

            // The opener is pushed before the swap, so the stack grows with nesting: main opens A,
            // and A opens B, giving [main, A] while B is shown.
            pendingWindows.addLast(view)
            replaceWebView(popupWebView)

            // Giving the new view to the transport and sending the message lets WebView load the
            // window's content into it; returning true reports that a window was created.
            val transport = resultMsg.obj as WebView.WebViewTransport
            transport.webView = popupWebView
            resultMsg.sendToTarget()
            return true
        }

        override fun onCloseWindow(window: WebView) {
            // With an empty stack the close request is ignored; otherwise, with [main, A] and B
            // closing, A is shown again and the stack becomes [main].
            val parentWebView = pendingWindows.removeLastOrNull() ?: return
            replaceWebView(parentWebView)
            window.destroy()
        }
    }

    // Puts the given web view in place of the shown one, keeping its position and layout params
    private fun replaceWebView(nextWebView: WebView) {
        val previousWebView = webView ?: return
        // Example: if the shown view is child 1 of its parent, the next view is added at index 1
        // with the same layout params.
        val webViewParent = previousWebView.parent as? ViewGroup ?: return
        val index = webViewParent.indexOfChild(previousWebView)
        val layoutParams = previousWebView.layoutParams
        webViewParent.removeView(previousWebView)
        (nextWebView.parent as? ViewGroup)?.removeView(nextWebView)
        webViewParent.addView(nextWebView, index, layoutParams)
        webView = nextWebView
    }
}
