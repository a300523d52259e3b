/*
 * Loads html into a view handed over as Any. The view is cast to WebView, so any other type throws
 * ClassCastException.
 */
package ui.placeholder

import android.webkit.WebView

class WebViewLoader(
    val html: String
) : Function1<Any, Unit> {
    override fun invoke(view: Any) {
        (view as WebView).loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }
}
