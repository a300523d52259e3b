/*
 * A relative layout that inflates the message widget layout into itself and binds it. It then
 * gives its root the message widget background, 16 dp of padding on every side, and clickable and
 * focusable state.
 */
package app.overlay.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.common.dpToPxRounded
import com.telsaria.taxi.mobile.driver.databinding.LayoutMessageWidgetViewBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class MessageWidgetView(
    context: Context,
) : RelativeLayout(context, null, 0) {

    val binding: LayoutMessageWidgetViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout__message_widget_view, this)
        // Inflating with this as the parent attaches the children to this view, which is why
        // binding to this finds them.
        binding = LayoutMessageWidgetViewBinding.bind(this)

        binding.apply {
            val view: View = root
            view.setBackgroundResource(R.drawable.shape__message_widget)

            val paddingPx = 16.dpToPxRounded()
            view.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
            view.isClickable = true
            view.isFocusable = true
        }
    }
}
