package app.overlay

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.telsaria.taxi.mobile.driver.databinding.ViewSearchAddressMapMarkerBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * The address search map's centre marker, drawn over the map from view_search_address_map_marker:
 * the pin with its progress dots and the address label above the centre dot, and the dot's shadow
 * (hidden until the map moves). Touches go through to the map.
 */
class MapPinOverlay(context: Context) : FrameLayout(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_search_address_map_marker, this)
        // Fails early, naming the view, when the marker layout lacks one of its views.
        ViewSearchAddressMapMarkerBinding.bind(this)
    }

    @JvmField
    val pinHeadView: View = findViewById(R.id.searchAddressMarker_markerImageView)

    @JvmField
    val pinStemView: View = findViewById(R.id.searchAddressMarker_progressBar)

    @JvmField
    val labelView: TextView = findViewById(R.id.searchAddressMarker_markerLabelTextView)

    @JvmField
    val centerDotView: View = findViewById(R.id.searchAddressMarker_shadowPin)

    @JvmField
    val dotShadowView: View = findViewById(R.id.searchAddressMarker_shadowView)

    /** Shows the text above the pin; null or empty text hides the label. */
    fun setLabelText(text: CharSequence?) {
        labelView.text = text
        labelView.isVisible = !text.isNullOrEmpty()
    }

    /** The pin's settle: a small overshoot at the end. */
    class PinInterpolator : OvershootInterpolator()
}
