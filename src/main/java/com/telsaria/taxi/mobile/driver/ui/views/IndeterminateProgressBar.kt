/*
 * Image view that shows a fixed progress drawable; startProgressAnimation runs it only when that
 * drawable is Animatable and otherwise does nothing.
 */
package com.telsaria.taxi.mobile.driver.ui.views

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class IndeterminateProgressBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet
) : AppCompatImageView(context, attrs) {

    init {
        setImageResource(R.drawable.animation__login_progress)
    }

    fun startProgressAnimation() {
        val drawable = drawable
        if (drawable is Animatable) {
            drawable.start()
        }
    }
}
