/*
 * A discrete settings slider that maps slider positions onto an externally supplied Float array
 * and draws one scale cell per gap between positions. setSeekBarValues sets the range to
 * values.size - 1 and rebuilds the cells. After that, user drags report values[progress] to the
 * single listener, or the raw progress when no values are set. Every progress change, whether from
 * the user or from setProgress, reruns updateScaleVisibility. Call setSeekBarValues before reading
 * value.
 */
package com.telsaria.taxi.mobile.driver.ui.settings.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import com.telsaria.taxi.mobile.driver.databinding.ViewSettingsSeekbarBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.collections.indexOf

/**
 * Дизайн для сикбара в экране настроек
 *
 */
class SettingsSeekBar(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {

    private val seekBar: AppCompatSeekBar
    private val scaleContainer: LinearLayout

    private var listener: OnSettingsSeekBarChangeListener? = null

    /**
     * Значения, которые ползунок сикбара будет принимать
     * Выставляются извне
     */
    private var seekBarValues: Array<Float>? = null

    init {
        // Inflated without a parent, so the root's XML layout params are dropped and addView
        // supplies default ones.
        val viewSettingsSeekBarBinding =
            ViewSettingsSeekbarBinding.inflate(LayoutInflater.from(context))
        addView(viewSettingsSeekBarBinding.root)
        seekBar = viewSettingsSeekBarBinding.settingsSeekBar
        scaleContainer = viewSettingsSeekBarBinding.settingsSeekBarScaleContainer
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                updateScaleVisibility(progress)
                // Only drags notify the listener; setProgress and other programmatic changes
                // update the scale but stay silent.
                if (fromUser) {
                    val values = seekBarValues
                    if (values != null && values.isNotEmpty()) {
                        // Indexing holds while max equals values.size - 1, as setSeekBarValues
                        // arranges.
                        listener?.onValueChanged(values[progress])
                    } else {
                        listener?.onValueChanged(progress.toFloat())
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /**
     * Hides the left mark of the cell under the thumb and shows the right mark of the last cell
     * until the thumb reaches the end. For example, with 4 values max is 3 and there are 3 cells:
     * at progress 1, cell 1 loses its left mark and cell 2 shows its right mark; at progress 3
     * every left mark shows and the right mark is hidden.
     */
    private fun updateScaleVisibility(progress: Int) {
        val scalesCount = scaleContainer.childCount
        for (position in 0 until scalesCount) {
            // Each child is expected to be an inflated seekbar_scale_view with at least two
            // children.
            val viewGroup = scaleContainer.getChildAt(position) as ViewGroup
            val leftScale = viewGroup.getChildAt(0)
            val rightScale = viewGroup.getChildAt(1)
            leftScale.visibility = if (progress == position && progress != seekBar.max) {
                View.GONE
            } else {
                View.VISIBLE
            }
            rightScale.visibility = if (position == seekBar.max - 1 && progress < seekBar.max) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Throws NullPointerException if setSeekBarValues was never called.
     */
    val value: Float
        get() = seekBarValues!![seekBar.progress]

    /**
     * Индекс на шкале сикбара для переданного значения
     * Или середина шкалы, если значения не заданы
     *
     * @param value
     * Значение
     */
    fun valueToIndex(value: Float): Int {
        val values = seekBarValues
        return if (values != null && values.isNotEmpty()) {
            // Returns -1 when the value is not in the array, since indexOf compares with equals;
            // without values it returns half the current max.
            values.indexOf(value)
        } else seekBar.max / 2
    }

    fun setOnSettingsSeekBarChangeListener(listener: OnSettingsSeekBarChangeListener) {
        this.listener = listener
    }

    fun setProgress(progress: Int) {
        seekBar.progress = progress
        updateScaleVisibility(progress)
    }

    /**
     * Установка значений, одно из которых сикбар будет возвращать при сдвиге ползунка
     *
     * @param values
     * Возможные значения
     */
    fun setSeekBarValues(values: Array<Float>) {
        // For 5 values, max becomes 4, giving positions 0 to 4 and 4 scale cells.
        seekBar.max = values.size - 1
        seekBarValues = values
        // Old cells are removed first, so repeated calls rebuild the scale rather than append to
        // it.
        scaleContainer.removeAllViews()
        for (i in 0 until seekBar.max) {
            val viewGroup = LayoutInflater.from(context)
                .inflate(R.layout.seekbar_scale_view, scaleContainer, false) as ViewGroup
            scaleContainer.addView(viewGroup)
            // Only the last cell starts with its right mark shown, matching what
            // updateScaleVisibility gives for any progress below max.
            viewGroup.getChildAt(1).visibility =
                if (i == seekBar.max - 1) View.VISIBLE else View.GONE
        }
    }

    interface OnSettingsSeekBarChangeListener {
        /**
         * Срабатывает при установке другого значения в сикбаре
         *
         * @param value
         * Значение из массива [seekBarValues], которое в данный момент отмечено,
         * или прогресс, если значения не заданы
         */
        fun onValueChanged(value: Float)
    }
}
