/*
 * Creates a WebView that fills its parent, has the given background colour and 0.99f alpha, and
 * loads html as UTF-8 text/html with no base URL. When isScrollable is false, it also hides both
 * scroll bars and the vertical fading edge and turns on overview mode with a wide viewport. The
 * view is returned as Any.
 */
package ui.placeholder

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView

class WebViewFactory(
    val backgroundColor: Int,
    val html: String,
    val isScrollable: Boolean
) : Function1<Context, Any> {
    override fun invoke(ctx: Context): Any {
        return WebView(ctx).apply {
            setBackgroundColor(backgroundColor)
            alpha = 0.99f

            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            if (!isScrollable) {
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false

                settings.apply {
                    // With both settings on, the WebView zooms out so the page's full width fits
                    // the view.
                    loadWithOverviewMode = true
                    useWideViewPort = true
                }

                isVerticalFadingEdgeEnabled = false
            }

            // This runs last, so the colour, layout and settings above are already in place when
            // html is loaded.
            loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        }
    }
}
