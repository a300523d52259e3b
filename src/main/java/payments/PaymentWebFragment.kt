/*
 * Hosts a WebView that opens a card redirect passed in the arguments. The redirect is loaded by
 * GET, by POST with a URL-encoded form body, or as inline HTML when it has no URL. The
 * WebViewClient hands intent: and non-network links to the system. On any page whose URL contains
 * the mirror path, it injects a script that passes the page body to ResponseBridge, and the parsed
 * parameters go to OpenParamsRunnable on the UI thread. If such a link fails, an error message is
 * delivered as a fragment result under resultKey and the screen navigates back.
 */
package payments

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.common.hideProgress
import app.common.mainActivity
import app.common.showProgress
import app.ui.list.ResumeListener as BackPressHandler
import app.ui.list.BaseLayoutFragment
import app.ui.inset.ViewUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.telsaria.taxi.mobile.driver.databinding.FragmentPayment3dsBinding
import com.telsaria.taxi.mobile.driver.network.pojo.payments.CreditCardRedirect
import com.telsaria.taxi.mobile.driver.network.pojo.payments.CreditCardRedirectMethod
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.LogMasker
import java.net.URLEncoder
import java.util.HashMap

class PaymentWebFragment : BaseLayoutFragment(), BackPressHandler {

  private val binding by LifecycleViewBindingDelegate(FragmentViewBinder(FragmentPayment3dsBinding::class.java)::bind)

  // Request key under which the payment result is delivered
  val resultKey by lazy { requireNotNull(requireArguments().getString(REQUEST_KEY_ARG)) }

  /**
   * Read once, on first use. A missing redirect throws IllegalArgumentException with the message
   * given, and a value of another type throws ClassCastException.
   */
  private val redirect by lazy { requireNotNull(requireArguments().getSerializable(REDIRECT_ARG) as CreditCardRedirect?) { "required argument is null: redirect" } }

  override fun getLayoutResId() = R.layout.fragment__payment_3ds

  @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.toolbarView.hideCounter()
    binding.run {
      toolbarView.setIconWithAction(R.drawable.ic_ab_back) { mainActivity.handleBackNavigation() }
      webView.settings.run {
        javaScriptEnabled = true
        useWideViewPort = true
        setSupportZoom(true)
        builtInZoomControls = true
        displayZoomControls = false
      }
      // Scripts see this object as window.HtmlViewer, and the script injected in onPageFinished
      // calls it by that name.
      webView.addJavascriptInterface(ResponseBridge(), WEB_VIEWER_BRIDGE)
      webView.webViewClient = PaymentWebViewClient()
      webView.webChromeClient = WebChromeClient()
      val redirectUrl = redirect.url
      // A non-empty URL always wins, and the inline html is used only when the URL is null or
      // empty.
      if (!redirectUrl.isNullOrEmpty()) {
        when (redirect.method) {
          CreditCardRedirectMethod.GET -> webView.loadUrl(redirect.url)
          CreditCardRedirectMethod.POST -> redirect.params?.takeIf { it.isNotEmpty() }?.also {
            // Values are encoded and keys are not, in the map's iteration order. For example,
            // {a="1 2", b="x&y"} is posted as a=1+2&b=x%26y.
            webView.postUrl(redirect.url, it.map { entry -> "${entry.key}=${URLEncoder.encode(entry.value, "UTF-8")}" }.joinToString("&").toByteArray())
          } ?: also { LogMasker.logError("Params is null or empty") }
          else -> LogMasker.logError("Invalid method")
        }
      } else {
        // With no URL and no html, nothing is loaded and an error is only logged.
        redirect.html?.takeIf { it.isNotEmpty() }?.also { webView.loadDataWithBaseURL("", redirect.html, "text/html", "UTF-8", "") } ?: also { LogMasker.logError("Html is null or empty") }
      }
    }
  }

  /**
   * Steps back through the WebView's own history first, and leaves the screen only when that
   * history is empty.
   */
  override fun onBackPressed() {
    if (binding.webView.canGoBack()) {
      binding.webView.goBack()
    } else {
      mainActivity.handleBackNavigation()
    }
  }

  inner class ResponseBridge {

    @JavascriptInterface
    fun getResponseParameter(htmlBody: String) {
      // The body text is parsed as a flat JSON object of string keys and values. WebView calls
      // bridge methods off the main thread, so the result is posted to the UI thread, and taken
      // there only while the mirror page, the one onPageFinished calls this bridge from, is shown.
      val response = try {
        // An anonymous TypeToken subclass keeps the HashMap<String, String> type that erasure
        // would lose. A null result or a parse failure ends the call with no effect.
        Gson().fromJson<HashMap<String, String>>(htmlBody, object : TypeToken<HashMap<String, String>>() {}.getType())
      } catch (e: JsonParseException) {
        LogMasker.logError("Failed to parse response parameters.", e)
        null
      } ?: return
      requireActivity().runOnUiThread {
        if (binding.webView.url?.contains(REDIRECT_MIRROR_PATH) == true) OpenParamsRunnable(this@PaymentWebFragment, response).run()
      }
    }
  }

  inner class PaymentWebViewClient : WebViewClient() {

    @Deprecated("Deprecated in Java")
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
      super.onReceivedError(view, errorCode, description, failingUrl)
      LogMasker.logError("$description ($errorCode), url = $failingUrl")
      view.stopLoading()
    }

    @SuppressLint("WebViewClientOnReceivedSslError")
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
      LogMasker.logWarning("onReceivedSslError")
      // Any SSL error cancels the load after a warning, so that page is not shown.
      handler.cancel()
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
      with(request.url) {
        LogMasker.logInfo("shouldOverrideUrlLoading(): $this")
        when {
          "intent".equals(scheme, true) -> {
            LogMasker.logTrace("openIntentScheme()", null)
            try {
              val intent = Intent.parseUri(this.toString(), Intent.URI_INTENT_SCHEME)
              intent.addCategory(Intent.CATEGORY_BROWSABLE)
              intent.component = null
              intent.selector = null
              openIntent(intent)
            } catch (t: Throwable) {
              LogMasker.logError("Failed to start Intent.", t)
              val message = getString(R.string.payments_start_deeplink_error)
              setFragmentResult(resultKey, bundleOf("ERROR_MESSAGE_ARG" to message))
              mainActivity.handleBackNavigation()
            }
            return true
          }

          // Catches any other non-http(s) link, such as tel: or an app scheme, and offers it to
          // other apps with ACTION_VIEW.
          !URLUtil.isNetworkUrl(this.toString()) -> {
            val intent = Intent(Intent.ACTION_VIEW, this)
            openIntent(intent)
            return true
          }

          else -> {
            // Plain http/https links are left to the WebView to load itself.
            return super.shouldOverrideUrlLoading(view, request)
          }
        }
      }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
      LogMasker.logDebug("onPageStarted $url")
      // The mirror page hides progress because it is only read by the bridge, while every other
      // page shows progress until onPageFinished.
      if (url.contains(REDIRECT_MIRROR_PATH)) {
        hideProgress(null)
      } else {
        showProgress()
      }
    }

    override fun onPageFinished(view: WebView, url: String) {
      LogMasker.logDebug("onPageFinished")
      hideProgress(null)
      if (url.contains(REDIRECT_MIRROR_PATH)) {
        // Sends the first body element's innerHTML to ResponseBridge.getResponseParameter.
        view.loadUrl("javascript:window.$WEB_VIEWER_BRIDGE.getResponseParameter(document.getElementsByTagName('body')[0].innerHTML);")
      } else {
        // For ordinary pages the toolbar shows the page title, or an empty text when there is
        // none.
        binding.toolbarView.setText(view.title ?: "")
      }
    }
  }

  private fun openIntent(intent: Intent) {
    LogMasker.logDebug("openIntent()")
    try {
      startActivity(intent)
    } catch (t: Throwable) {
      LogMasker.logError("Failed to start Intent.", t)
      // Only a failed alipays link reports an error and closes the screen. For any other scheme
      // the failure is only logged and the page stays open.
      if (intent.scheme.equals("alipays", true)) {
        val message = getString(R.string.payments_start_deeplink_error)
        setFragmentResult(resultKey, bundleOf("ERROR_MESSAGE_ARG" to message))
        mainActivity.handleBackNavigation()
      }
    }
  }

  companion object {

    /**
     * Substring matched against page URLs in onPageStarted, onPageFinished and the bridge.
     */
    private const val REDIRECT_MIRROR_PATH = "/driver-ws/v2/payment/mirror"

    private const val WEB_VIEWER_BRIDGE = "HtmlViewer"

    private const val REQUEST_KEY_ARG = "REQUEST_KEY"

    private const val REDIRECT_ARG = "REDIRECT_ARG"

  }
}
