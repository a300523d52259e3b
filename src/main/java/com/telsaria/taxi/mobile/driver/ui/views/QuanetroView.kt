package com.telsaria.taxi.mobile.driver.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.TextFormatUtils
import com.telsaria.taxi.mobile.driver.databinding.ViewQuanetroBinding
import com.telsaria.taxi.mobile.driver.db.data.QuanetroData
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * The taximeter's readings: price, distance and journey time. As a widget it shows the price
 * alone; as a view, all three.
 */
class QuanetroView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val type: Type = Type.VIEW,
) : ConstraintLayout(context, attrs) {

    enum class Type { VIEW, WIDGET }

    constructor(context: Context, type: Type) : this(context, null, type)

    val binding: ViewQuanetroBinding

    init {
        inflate(context, R.layout.view__quanetro, this)
        binding = ViewQuanetroBinding.bind(this)
        binding.bottomDetailsGroup.visibility = if (type == Type.WIDGET) View.GONE else View.VISIBLE
        render(QuanetroData.zeros())
    }

    /**
     * Each value after its name; one the meter has not sent shows as a dash.
     */
    fun render(data: QuanetroData?) {
        binding.price.text = context.getString(R.string.quanetroView_price, data?.price ?: "-")
        binding.distance.text = context.getString(R.string.quanetroView_distance, data?.distance?.let { TextFormatUtils.formatDistance(it) } ?: "-")
        binding.time.text = context.getString(R.string.quanetroView_time,
            data?.journeyTime?.let { resources.getQuantityString(R.plurals.count_minutes_short, it, it) } ?: "-")
    }

    fun updateData(data: QuanetroData) = render(data)

    fun setData(data: QuanetroData) = render(data)
}
