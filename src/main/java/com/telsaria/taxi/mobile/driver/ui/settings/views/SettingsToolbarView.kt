/*
 * A settings toolbar that inflates title, icon and back-button views, exposes them publicly, and
 * fills the title and icon from styled attributes when those are present. The back button keeps
 * whatever state the layout gives it until setBackButtonClickListener makes it visible, sets the
 * back arrow image and attaches the handler.
 */
package com.telsaria.taxi.mobile.driver.ui.settings.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import providers.StyleableIds

/**
 * Дизайн тулбара в экранах настроек
 *
 */
class SettingsToolbarView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    val titleTextView: TextView
    val iconImageView: AppCompatImageView
    val backButtonImageView: AppCompatImageView

    init {
        inflate(context, R.layout.view__settings_toolbar, this)
        titleTextView = findViewById(R.id.toolbar_titleTextView)
        iconImageView = findViewById(R.id.toolbar_iconImageView)
        backButtonImageView = findViewById(R.id.toolbar_backButtonImageView)

        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableIds.attrsOverlay, 0, 0)
        // Missing attributes leave the layout's own text and image in place.
        typedArray.getString(1)?.let { titleTextView.text = it }
        typedArray.getDrawable(0)?.let { iconImageView.setImageDrawable(it) }
        typedArray.recycle()
    }

    fun setBackButtonClickListener(clickListener: (View) -> Unit) {
        backButtonImageView.apply {
            visibility = VISIBLE
            setImageResource(R.drawable.ic_ab_back)
            setOnClickListener(clickListener)
        }
    }
}
