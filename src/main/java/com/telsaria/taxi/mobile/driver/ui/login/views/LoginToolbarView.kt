/*
 * A compound view that inflates the login toolbar and shows or hides its settings button, which
 * the methods call the back button. showBackButton makes the button visible and attaches a
 * debounced listener that logs the click and then runs the caller's lambda. hideBackButton hides
 * the button and clears the listener.
 */
package com.telsaria.taxi.mobile.driver.ui.login.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.databinding.LayoutLoginToolbarBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.LogMasker

class LoginToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout__login_toolbar, this)
    }

    /**
     * This is bound only after init has inflated the layout into this view.
     */
    val binding: LayoutLoginToolbarBinding = LayoutLoginToolbarBinding.bind(this)

    fun hideBackButton() {
        with(binding.settingsButton) {
            visibility = View.GONE
            // Clearing the listener means a hidden button keeps no reference to an earlier lambda.
            setOnClickListener(null)
        }
    }

    fun showBackButton(onClick: () -> Unit) {
        with(binding.settingsButton) {
            visibility = View.VISIBLE
            setOnClickListener(SettingsClickListener(onClick))
        }
    }

    private class SettingsClickListener(private val onClick: () -> Unit) : DebouncedClickListener() {

        override fun onDebouncedClick(v: View) {
            LogMasker.log("Settings button click")
            onClick()
        }
    }
}
