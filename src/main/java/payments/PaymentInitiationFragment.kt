/*
 * Shows a card-payment redirect in a WebView, built from a serialized CreditCardRedirect argument.
 * The redirect is loaded by GET to its url, by POST with form-encoded params, or as inline HTML
 * when url is null or empty. The inner WebViewClient leaves http and https links in the WebView
 * and hands intent: and other schemes to openIntent, which starts an activity. Some launch
 * failures post an error message as a fragment result under resultKey and then leave the screen.
 * Back presses walk the WebView history before leaving the screen.
 */
package payments

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.common.mainActivity
import app.common.navigateTo
import app.common.runWithProgress
import app.ui.inset.applyInsets
import app.ui.list.ResumeListener as BackPressedListener
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.databinding.FragmentPayment3dsBinding
import com.telsaria.taxi.mobile.driver.network.pojo.payments.CreditCardRedirectMethod
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import com.telsaria.taxi.mobile.driver.network.pojo.payments.CreditCardRedirect
import java.net.URLEncoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger

class PaymentInitiationFragment : BaseLayoutFragment(),
    BackPressedListener {
    override fun getLayoutResId(): Int =
        R.layout.fragment__payment_3ds

    private val binding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentPayment3dsBinding::class.java)::bind,
    )
    /**
     * orEmpty keeps the key non-null when the argument is absent.
     */
    private val resultKey: String by lazy { requireArguments().getString(RESULT_KEY).orEmpty() }
    /**
     * requireArguments throws IllegalStateException when the fragment has no arguments, and the
     * cast throws when REDIRECT_ARG is missing or holds another type; lazy delays both until
     * onViewCreated first reads it.
     */
    private val redirectArgs by lazy { requireArguments().getSerializable(REDIRECT_ARG) as CreditCardRedirect }
    private val resourceName by lazy { requireArguments().getString(RESOURCE_KEY) }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        view.applyInsets()
        val redirect = redirectArgs
        with(binding) {
            toolbarView.setIconWithAction(R.drawable.ic_ab_back) { onBackPressed() }
            // A wide viewport with zoom on and the on-screen zoom buttons hidden lets
            // desktop-width pages be pinch-zoomed.
            webView.settings.run {
                javaScriptEnabled = true
                useWideViewPort = true
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
            }
            webView.run {
                webViewClient = PaymentInitiationWebViewClient()
                webChromeClient = WebChromeClient()
            }
        }

        val url = redirect.url
        // url takes precedence, and html is used only when url is null or empty.
        if (!url.isNullOrEmpty()) {
            when (redirect.method) {
                CreditCardRedirectMethod.GET -> {
                    binding.webView.loadUrl(redirect.url)
                }
                CreditCardRedirectMethod.POST -> {
                    val params = redirect.params
                    if (params.isNullOrEmpty()) {
                        Logger.logInfo("Params is null or empty")
                    } else {
                        // Builds an application/x-www-form-urlencoded body in which only values
                        // are encoded: {"PaReq": "a b", "MD": "x/y"} gives "PaReq=a+b&MD=x%2Fy",
                        // with fields in the map's iteration order.
                        binding.webView.postUrl(
                            redirect.url,
                            params.entries
                                .map {
                                    "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}"
                                }.joinToString("&")
                                .toByteArray(),
                        )
                    }
                }
                else -> {
                    // Any method other than GET or POST only logs, so nothing is loaded.
                    Logger.logInfo("Invalid method")
                }
            }
        } else {
            val html = redirect.html
            if (!html.isNullOrEmpty()) {
                binding.webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "")
            } else {
                Logger.logInfo("Html is null or empty")
            }
        }
    }

    /**
     * Pages opened inside the payment flow are unwound one at a time before the fragment itself is
     * left.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            mainActivity.handleBackNavigation()
        }
    }

    fun openIntent(intent: Intent) {
        Logger.logWarning("openIntent()")
        // startActivity throws ActivityNotFoundException when no app handles the intent, and
        // runCatching keeps that from crashing the page.
        runCatching {
            startActivity(intent)
        }.onFailure {
            Logger.logInfo("Failed to start Intent.", it)
            // Only alipays-scheme failures end the flow with an error result; for example, a
            // failed mailto: link is just logged and the WebView stays on the page.
            if (intent.scheme.equals("alipays", ignoreCase = true)) {
                val errorMessage = getString(R.string.payments_start_deeplink_error)
                setFragmentResult(
                    resultKey,
                    bundleOf(ERROR_MESSAGE_ARG to errorMessage),
                )
                mainActivity.handleBackNavigation()
            }
        }
    }

    inner class PaymentInitiationWebViewClient : WebViewClient() {
        /**
         * Holds the pending timer so that each new resource load can cancel the previous one.
         */
        var resourceJob: Job? = null
        override fun onLoadResource(
            view: WebView?,
            url: String?,
        ) {
            super.onLoadResource(view, url)
            Logger.logWarning("onLoadResource " + url)
            resourceJob?.cancel()
            // Runs the callback once no further resource has been loaded for two seconds while resumed
            resourceJob =
                lifecycleScope.launch {
                    // repeatOnLifecycle restarts the block on every resume, so the two-second wait
                    // starts over after the fragment returns to the foreground.
                    repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        delay(2000)
                        runWithProgress { }
                    }
                }
        }

        @SuppressLint("WebViewClientOnReceivedSslError")
        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError,
        ) {
            Logger.logError("onReceivedSslError")
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest,
        ): Boolean {
            val uri = request.url
            Logger.logVerbose("shouldOverrideUrlLoading(): " + uri)
            // The intent: scheme is checked first, because URLUtil.isNetworkUrl would also reject
            // it and send it to the plain ACTION_VIEW path below.
            if ("intent".equals(uri.scheme, ignoreCase = true)) {
                Logger.logMasked("openIntentScheme()", null)
                runCatching {
                    // Only activities that open browsable implicit intents can start: the page names no component.
                    openIntent(Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME).apply {
                        addCategory(Intent.CATEGORY_BROWSABLE)
                        component = null
                        selector = null
                    })
                }.onFailure {
                    // openIntent already catches its own launch failures, so this branch mainly
                    // sees errors from Intent.parseUri, such as URISyntaxException for a malformed
                    // URI, and always ends the flow with the error result.
                    Logger.logInfo("Failed to start Intent.", it)
                    with(it) {
                        val errorMessage = getString(R.string.payments_start_deeplink_error)
                        setFragmentResult(
                            resultKey,
                            bundleOf(ERROR_MESSAGE_ARG to errorMessage),
                        )
                        mainActivity.handleBackNavigation()
                    }
                }
                // Returning true stops the WebView from trying to load the intent: URI itself.
                return true
            }
            // isNetworkUrl accepts only http and https, so a link such as tel:123 is sent as an
            // ACTION_VIEW intent instead of being loaded.
            return if (!URLUtil.isNetworkUrl(uri.toString())) {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                openIntent(intent)
                true
            } else {
                // The default returns false, letting the WebView load the http or https page
                // itself.
                super.shouldOverrideUrlLoading(view, request)
            }
        }

        override fun onPageStarted(
            view: WebView,
            url: String,
            favicon: Bitmap?,
        ) {
            Logger.logWarning("onPageStarted " + url)
            navigateTo()
        }

        override fun onPageFinished(
            view: WebView,
            url: String,
        ) {
            Logger.logWarning("onPageFinished")
            runWithProgress(null)
            // The title can be null before the page sets one, and an empty string is shown then.
            binding.toolbarView.setText(view.title ?: "")
        }

        @Deprecated("Deprecated in Java")
        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String,
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            Logger.logInfo("$description (" + errorCode + "), url = " + failingUrl)
            // stopLoading halts the failing page after the error is logged.
            view.stopLoading()
        }
    }

    companion object {
        private const val REDIRECT_ARG = "redirect_arg"
        private const val RESOURCE_KEY = "resource_key"
        /**
         * This is the argument name under which the caller supplies the result key, not the result
         * key itself.
         */
        private const val RESULT_KEY = "payment_3ds_fragment_result_key"
        /**
         * Public so that the receiver of the fragment result can read the error message from the
         * bundle.
         */
        const val ERROR_MESSAGE_ARG = "ERROR_MESSAGE_ARG"
    }
}
