/*
 * Row view showing a permission title and a status icon, inflated from a layout into this
 * RelativeLayout. state starts at 0, meaning no status yet. setState moves it to BLOCKED or
 * GRANTED, recolouring the title and starting an animated vector icon chosen from the old and new
 * state. setSelect only swaps the row background between a highlight shape and none.
 */
package app.ui.helpers

import android.graphics.drawable.AnimatedVectorDrawable
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.common.dpToPxRounded
import app.common.getColorCompat
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class PermissionItemView : RelativeLayout {

    companion object{
        val PERMISSION_STATE_BLOCKED = 1
        val PERMISSION_STATE_GRANTED = 2
    }

    private val titleView: TextView
    private val iconView: AppCompatImageView
    /**
     * The JVM setter is renamed so it does not clash with setState(Int). Assigning state directly
     * stores the value without recolouring or animating.
     */
    @set:JvmName("stateValue")
    var state = 0

    constructor(context: ContextThemeWrapper) : super(context, null, 0) {
        View.inflate(context, R.layout.layout__item_permission, this)

        titleView = findViewById(R.id.permissionTitle)
        iconView = findViewById(R.id.permissionCheckBox)

        setPadding(0, dpToPxRounded(8), 0, dpToPxRounded(8))
        setSelect(false)
    }

    fun setSelect(select: Boolean) {
        when (select) {
            true -> {
                background = context.getDrawable(R.drawable.shape__permission_item_bg)
            }
            false -> {
                background = null
            }

        }
    }

    fun setTitleText(title: String) {
        titleView.text = title
    }

    fun setState(state: Int) {
        if (this.state == state) return

        // Any state other than GRANTED, including 0, uses the denied colour.
        val color = if(state==PERMISSION_STATE_GRANTED) getColorCompat(R.color.permission_granted_color)
                   else getColorCompat(R.color.permission_denied_color)

        titleView.setTextColor(color)

        var iconDrawableId = 0

        // The icon animation follows the transition. BLOCKED back to 0 replays the empty-to-denied
        // drawable, while GRANTED to 0 and unknown values pick none.
        if (this.state == 0 && state == PERMISSION_STATE_BLOCKED) {
            iconDrawableId = R.drawable.ic_permission_empty_to_denied
        }
        else if (this.state == 0 && state == PERMISSION_STATE_GRANTED) {
            iconDrawableId = R.drawable.ic_permission_empty_to_granted
        }
        else if (this.state == PERMISSION_STATE_BLOCKED && state == PERMISSION_STATE_GRANTED) {
            iconDrawableId = R.drawable.ic_permission_denied_to_granted
        }
        else if (this.state == PERMISSION_STATE_GRANTED && state == PERMISSION_STATE_BLOCKED) {
            iconDrawableId = R.drawable.ic_permission_granted_to_denied
        }
        else if (this.state == PERMISSION_STATE_BLOCKED && state == 0 ) {
            iconDrawableId = R.drawable.ic_permission_empty_to_denied
        }

        // Without a matching animation the icon is left as it is, and only the state is stored.
        if (iconDrawableId == 0) {
            this.state = state
            return
        }
        val drawable = context.getDrawable(iconDrawableId)

        iconView.setImageDrawable(drawable)
        // The icon is read back from the view and started as either a compat or a framework
        // animated drawable; any other drawable type makes the cast throw.
        val currentDrawable = iconView.drawable

        (currentDrawable as? AnimatedVectorDrawableCompat)?.start() ?: (currentDrawable as AnimatedVectorDrawable).start()

        this.state = state
    }



}
