/*
 * A compound view that inflates the login error layout into itself and shows an icon with a
 * message. The colour of its three border views depends on the icon: a fixed set of drawables gets
 * the warning colour, and every other drawable gets the error colour.
 */
package com.telsaria.taxi.mobile.driver.ui.login.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.telsaria.taxi.mobile.driver.databinding.LayoutLoginErrorMessageBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class LoginErrorMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout__login_error_message, this)
    }

    /**
     * This is bound after the init block has inflated the layout, because initialisers run in
     * declaration order; binding earlier would find no child views.
     */
    val binding: LayoutLoginErrorMessageBinding = LayoutLoginErrorMessageBinding.bind(this)

    private fun setErrorStyle(warning: Boolean) {
        val color = if (warning) {
            context.getColor(R.color.login_warning_message_color)
        } else {
            context.getColor(R.color.login_error_message_color)
        }
        binding.topLeftBorder.setBackgroundColor(color)
        binding.topRightBorder.setBackgroundColor(color)
        binding.bottomBorder.setBackgroundColor(color)
    }

    fun showError(@DrawableRes icRes: Int, message: String) {
        binding.messageTextView.text = message
        binding.iconImageView.setImageResource(icRes)
        // For example, ic_login_error_update gives the warning colour, while any drawable not in
        // this list gives the error colour.
        val isWarning = listOf(
            R.drawable.ic_login_error_credentials,
            R.drawable.ic_login_error_update,
            R.drawable.ic_login_error_connection
        ).contains(icRes)
        setErrorStyle(isWarning)
    }
}
